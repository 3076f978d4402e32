/*
 * Wraps one reflected value source (a Field on a target object, a Collection, or a Map) together
 * with a target and a delegate Event, and exposes them through typed accessors and a
 * string-dispatched invoke entry point. get reads the field reflectively, or hands back the target
 * for collection and map bindings. set writes the field and does nothing for the other kinds.
 * invoke compares the incoming name against names built at call time by the two private static
 * decoders. Both decoders keep their loop position in shared static fields, so each runs under its
 * own class-wide lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.reflect.Field;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Each constructor sets only one of field, collection or map and leaves the other two null, so the
 * has* checks tell which kind of binding an instance is.
 */
public final class FieldBinding<T> extends BaseCommandHandler implements Invocable, Event<T>
{
    /**
     * For a field binding this is the instance the field is read from and written to; for
     * collection and map bindings it is what get returns.
     */
    private Object target;
    private Field  field;
    private Collection           collection;
    private Map                  map;
    /**
     * Only stored and handed back through invoke; no method here calls it.
     */
    private Event delegate;

    FieldBinding(Field field, Object target,Event delegate)
    {
        super();
        this.field = field;
        this.target = target;
        this.delegate =  delegate;
    }

     FieldBinding(Collection collection, Object target,Event delegate)
    {
        super();
        this.collection = collection;
        this.target = target;
        this.delegate =  delegate;
    }

    FieldBinding(Map map, Object target, Event delegate)
    {
        super();
        this.map = map;
        this.target = target;
        this.delegate =  delegate;
    }

    @Override
    public final T get()
    {
        // Reflection failures, such as an inaccessible field or a target of the wrong type, yield
        // null instead of propagating. A binding with none of the three sources set also yields
        // null.
        if (hasField())
        {
            try
            {
                return (T) field.get(target);
            }
            catch (Exception ex)
            {
                return null;
            }
        }
        return hasCollection() || hasMap() ? (T) target : null;
    }

    private void set(T value)
    {
        // Collection and map bindings ignore writes because there is no field to assign.
        if (!hasField())
        {
            return;
        }
        try
        {
            field.set(target, value);
        }
        catch(Exception ex)
        {
            // ignored: the field keeps its value
        }
    }

    @Override
    public final Field getField()
    {
        // Null for collection and map bindings.
        return field;
    }

    private boolean hasField()
    {
        return field != null;
    }

    private boolean hasCollection()
    {
        return collection != null;
    }

    private boolean hasMap()
    {
        return map != null;
    }

    private Collection getCollection()
    {
        return collection;
    }

    private Map getMap()
    {
        return map;
    }

    private Event getDelegate()
    {
        return delegate;
    }

    private Object getTarget()
    {
        return target;
    }

    // Dispatches a call by its encoded member name.
    @Override
    public final Object invoke(String method, List<Object> args, CallContext context)
    {
        // Each branch compares the name against a string produced at call time by one of the
        // decoders. A name that matches nothing returns null, the same result as set or a null
        // getter, so callers cannot tell these cases apart.
        if(method.equals(decodeWithKey("", 8 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern())){
            return get();
        } else if(method.equals(decodeName(8 - ExpandableListView.getPackedPositionType(0L), "", (byte) (97 - (ViewConfiguration.getMaximumFlingVelocity() >> 16))).intern())){
            set((T) getArg(args, 0, Object.class));
            return null;
        } else if(method.equals(decodeWithKey("", 7 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern())){
            // The boolean is autoboxed, since invoke returns Object.
            return hasField();
        } else if(method.equals(decodeName(TextUtils.getTrimmedLength("") + 8, "", (byte) (View.resolveSizeAndState(0, 0, 0) + 66)).intern())){
            return getField();
        } else if(method.equals(decodeWithKey("", 13 - Long.compare(SystemClock.uptimeMillis(), 0L)).intern())){
            return hasCollection();
        } else if(method.equals(decodeName((ViewConfiguration.getTapTimeout() >> 16) + 13, "", (byte) (24 - Long.compare(ViewConfiguration.getGlobalActionKeyTimeout(), 0L))).intern())){
            return getCollection();
        } else if(method.equals(decodeWithKey("", 5 - TextUtils.getTrimmedLength("")).intern())){
            return hasMap();
        } else if(method.equals(decodeName((ViewConfiguration.getTapTimeout() >> 16) + 6, "", (byte) (68 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))).intern())){
            return getMap();
        } else if(method.equals(decodeName(android.os.Process.getGidForName("") + 10, "", (byte) (TextUtils.indexOf("", '0', 0) + 20)).intern())){
            return getDelegate();
        } else if(method.equals(decodeName(Float.compare(TypedValue.complexToFloat(0), 0.0F) + 11, "", (byte) (117 - (ViewConfiguration.getTouchSlop() >> 8))).intern())){
            return getTarget();
        } else {
            return null;
        }
    }

    /**
     * The four teaKey chars are the 16-bit parts of the key used by decodeWithKey; gridSize is the
     * side of the square grid that decodeName indexes as row * size + col.
     */
    private static char teaKey0 = (char)24830, teaKey3 = (char)27492, teaKey1 = (char)42125, teaKey2 = (char)42621, gridSize = (char)5, grid[] = new char[]{};

    // Decodes a string obfuscated with a TEA-style block cipher.
    private static String decodeWithKey(String encoded, int length){
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        // The loop counter lives in the shared static StringLock.index, so without this lock
        // concurrent decodes would overwrite each other's position.
        synchronized(StringLock.lock){
            char decoded[] = new char[chars.length];
            char pair[] = new char[2];
            // Chars are taken two at a time as one block of two 16-bit halves, so the input is
            // read in pairs.
            for(StringLock.index = 0; StringLock.index < chars.length; ){
                pair[0] = chars[StringLock.index];
                pair[1] = chars[StringLock.index + 1];
                int sum = 58224;
                // Sixteen rounds run the schedule backwards, lowering sum by a fixed step each
                // round; the compound -= on a char narrows each result to 16 bits, so the
                // arithmetic wraps.
                for(int round = 0; round < 16; round++){
                    // The second half is undone first because the forward rounds update it last.
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + teaKey0 ^ (pair[0] >>> 5) + teaKey1;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + teaKey2 ^ (pair[1] >>> 5) + teaKey3;
                    sum -= 40503;;
                }
                decoded[StringLock.index] = pair[0];
                decoded[StringLock.index + 1] = pair[1];
                StringLock.index += 2;
            }
            // Only the first length chars are kept, which drops any padding in the last block.
            result = new String(decoded, 0, length);
        }
        return result;
    }

    // Decodes a string obfuscated with a digraph cipher over a square symbol grid.
    private static String decodeName(int length, String encoded, byte shift){
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        // CipherState3 holds the pair position and the row and column values as statics, so this
        // lock keeps concurrent calls from mixing their state.
        synchronized(CipherState3.lock){
            char symbols[] = grid;
            char size = gridSize;
            char decoded[] = new char[length];
            // An odd length decodes its last char by subtracting shift alone; for length 7, index
            // 6 is handled here and pairs 0-1, 2-3 and 4-5 go through the grid.
            if(length % 2 != 0){
                length--;
                decoded[length] = (char)(chars[length] - shift);
            }
            if(length > 1){
                for(CipherState3.index = 0; CipherState3.index < length; ){
                    CipherState3.first = chars[CipherState3.index];
                    CipherState3.second = chars[CipherState3.index + 1];
                    // Two identical chars are both shifted back by shift, because the grid rules
                    // need two different cells.
                    if(CipherState3.first == CipherState3.second){
                        decoded[CipherState3.index] = (char)(CipherState3.first - shift);
                        decoded[CipherState3.index + 1] = (char)(CipherState3.second - shift);
                    }else{
                        // A char code splits into row = code / size and col = code % size; with
                        // size 5, code 13 gives row 2, col 3.
                        CipherState3.row = CipherState3.first / size;
                        CipherState3.col = CipherState3.first % size;
                        CipherState3.row1 = CipherState3.second / size;
                        CipherState3.col1 = CipherState3.second % size;
                        if(CipherState3.col == CipherState3.col1){
                            // Same column: each char moves up one row with wraparound; adding size
                            // - 1 keeps the value non-negative, so row 0 with size 5 becomes 4.
                            CipherState3.row = (CipherState3.row + size - 1) % size;
                            CipherState3.row1 = (CipherState3.row1 + size - 1) % size;
                            int firstIndex = CipherState3.row * size + CipherState3.col, secondIndex = CipherState3.row1 * size + CipherState3.col1;
                            decoded[CipherState3.index] = symbols[firstIndex];
                            decoded[CipherState3.index + 1] = symbols[secondIndex];
                        }else if(CipherState3.row == CipherState3.row1){
                            // Same row: each char moves left one column, wrapping the same way.
                            CipherState3.col = (CipherState3.col + size - 1) % size;
                            CipherState3.col1 = (CipherState3.col1 + size - 1) % size;
                            int firstIndex = CipherState3.row * size + CipherState3.col, secondIndex = CipherState3.row1 * size + CipherState3.col1;
                            decoded[CipherState3.index] = symbols[firstIndex];
                            decoded[CipherState3.index + 1] = symbols[secondIndex];
                        }else{
                            // Different row and column: the two chars swap columns and each keeps
                            // its own row.
                            int firstIndex = CipherState3.row * size + CipherState3.col1, secondIndex = CipherState3.row1 * size + CipherState3.col;
                            decoded[CipherState3.index] = symbols[firstIndex];
                            decoded[CipherState3.index + 1] = symbols[secondIndex];
                        }
                    }
                    CipherState3.index += 2;;
                }
            }
            return new String(decoded);
        }
    }
}
