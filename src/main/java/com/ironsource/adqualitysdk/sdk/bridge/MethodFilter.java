/*
 * Holds the criteria that ClassNode.MethodMatcher checks: return type, match index, excluded
 * return types, parameter types or count, plus the modifier and superclass-search settings
 * inherited from ConfigBase. A Builder changes one filter in place, and its setters are private,
 * reached only through invoke by name. invoke maps the receiver string to one of eleven actions by
 * hash code, then confirms by comparing against a decoded name. The two decoding helpers each hold
 * a lock while they work, because their working state lives in static fields of FeistelState and
 * XorDecoder.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Syntactic sugar to easily configure method search through the {@link ClassNode} object
 *
 */

public class MethodFilter extends ConfigBase {

    private Class returnType;
    private int matchIndex;
    private boolean exactReturnType;
    /**
     * Never null, so the matcher can call contains on it without a check.
     */
    private List<Class> excludedReturnTypes = new ArrayList<Class>();
    private List<Class> parameterTypes;
    private int parameterCount;

    public MethodFilter() {
        reset();
    }

    @Override
    protected final void reset() {
        super.reset();
        returnType = null;
        matchIndex = 0;
        // Exact equality is the default; isAssignableFrom is used only when this is switched off.
        exactReturnType = true;
        excludedReturnTypes.clear();
        parameterTypes = null;
        // -1 is the wildcard value that MethodMatcher treats as "any count".
        parameterCount = -1;
    }

    public final Class getReturnType() {
        return returnType;
    }

    public final int getMatchIndex() {
        return matchIndex;
    }

    public final boolean isExactReturnType() {
        return exactReturnType;
    }

    public final List<Class> getExcludedReturnTypes() {
        return excludedReturnTypes;
    }

    public final List<Class> getParameterTypes() {
        return parameterTypes;
    }

    public final int getParameterCount() {
        return parameterCount;
    }

    public static final class Builder extends ConfigBase.BaseBuilder implements Invocable {
        /**
         * Cloned for each decodeBlocks call, so changes that prepareKeys makes to the copy never
         * reach this static array.
         */
        private static int[] blockKeys = {};
        /**
         * Key used by decodeChars for expansion and for its per-character XOR.
         */
        private static long charKey = -6699230102581890380L;
        /**
         * The single filter changed by every setter and returned by build.
         */
        private MethodFilter filter;

        public Builder() {
            this.filter = new MethodFilter();
        }

        /**
         * Sets the required return type of the method.
         * @param type required return type
         */
        private Builder setReturnType(Class type) {
            filter.returnType = type;
            return this;
        }

        /**
         * Sets how many matching methods are skipped before one is accepted.
         * @param index Zero-based index of the required method among the matching methods.
         */
        private Builder setMatchIndex(int index) {
            filter.matchIndex = index;
            return this;
        }

        /**
         * Sets the {@link Class#isAssignableFrom(Class)} return type check.
         * @param exactReturnType {@code true} by default. Use {@code false} here to check the return type with {@link Class#isAssignableFrom(Class)} method.
         */
        private Builder setExactReturnType(boolean exactReturnType) {
            filter.exactReturnType = exactReturnType;
            return this;
        }

        /**
         * Use this method to exclude methods with some of the specified modifiers from the search.
         * @param excludedModifiers Method modifiers. You can use {@link java.lang.reflect.Modifier} bit flags.
         */
        private Builder setExcludedModifiers(int excludedModifiers) {
            // ORed in, so repeated calls add up: excluding 2 and then 8 leaves 10 excluded until
            // clear resets it.
            filter.excludedModifiers |= excludedModifiers;
            return this;
        }

        /**
         * Use this method to include just the methods having the specified modifiers in the search.
         * @param requiredModifiers Method modifiers. You can use {@link java.lang.reflect.Modifier} bit flags.
         */
        private Builder setRequiredModifiers(int requiredModifiers) {
            // Also ORed in; each call adds more bits a method must carry.
            filter.requiredModifiers |= requiredModifiers;
            return this;
        }

        /**
         * Specifies whether superclasses should be scanned to find the search method.
         * @param searchSuperclasses {@code true} if the superclasses should be scanned, {@code false} - otherwise.
         * @param searchDepth Maximum superclass search depth.
         * @see ClassNode#findMethod(Class, MethodFilter) ClassNode.findMethod()
         */
        private Builder setSearchSuperclasses(boolean searchSuperclasses, int searchDepth) {
            filter.searchSuperclasses = searchSuperclasses;
            // A negative depth makes the hierarchy walk go up to the root class.
            filter.searchDepth = searchDepth;
            return this;
        }

        /**
         * Excludes methods with the specified return type from the search.
         */
        private Builder addExcludedReturnType(Class excludedReturnType) {
            filter.excludedReturnTypes.add(excludedReturnType);
            return this;
        }

        /**
         * Specifies the parameter types of the method you are searching.
         * @param parameterTypes Search parameter types.
         */
        private Builder setParameterTypes(List<Class> parameterTypes) {
            // Stores the caller's list itself, so later changes to that list change the filter.
            filter.parameterTypes = parameterTypes;
            return this;
        }

        /**
         * Instead of setting each separate parameter, just specify the expected parameter
         * count.
         * @param parameterCount Number of search method parameters.
         */
        private Builder setParameterCount(int parameterCount) {
            filter.parameterCount = parameterCount;
            return this;
        }

        /**
         * Removes all the specified filter settings.
         */
        private Builder clear() {
            filter.reset();
            return this;
        }

        /**
         * Returns the filter object.
         */
        private MethodFilter build() {
            // Returns the same instance the builder keeps changing, so setters called after build
            // still affect it.
            return filter;
        }

        @Override
        public final Object invoke(String receiver, List<Object> arguments, CallContext callContext) {
            // Each pass ends in a return, so the loop body runs only once.
            while (true) {
                int action = -1;
                // Hash codes narrow the search quickly; each case then checks equals, because
                // different strings can share a hash code.
                switch (receiver.hashCode()) {
                    case -2020212392:
                        if (receiver.equals(decodeChars("",
                                View.MeasureSpec.getSize(0)).intern())) {
                            action = 8;
                        }
                        break;
                    case -600792781:
                        if (receiver.equals(decodeBlocks(new int[]{},
                                ExpandableListView.getPackedPositionChild(0L) + 12).intern())) {
                            action = 3;
                        }
                        break;
                    case 94094958:
                        if (receiver.equals(decodeChars("",
                                ViewConfiguration.getJumpTapTimeout() >> 16).intern())) {
                            action = 10;
                        }
                        break;
                    case 108404047:
                        if (receiver.equals(decodeChars("",
                                TextUtils.getOffsetBefore("", 0)).intern())) {
                            action = 9;
                        }
                        break;
                    case 132643084:
                        if (receiver.equals(decodeBlocks(new int[]{},
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 21).intern())) {
                            action = 2;
                        }
                        break;
                    case 200590504:
                        if (receiver.equals(decodeBlocks(new int[]{},
                                24 - Drawable.resolveOpacity(0, 0)).intern())) {
                            action = 4;
                        }
                        break;
                    case 387034026:
                        if (receiver.equals(decodeBlocks(new int[]{},
                                KeyEvent.keyCodeFromString("") + 18).intern())) {
                            action = 7;
                        }
                        break;
                    case 391966482:
                        if (receiver.equals(decodeBlocks(new int[]{},
                                (ViewConfiguration.getPressedStateDuration() >> 16) + 21).intern())) {
                            action = 5;
                        }
                        break;
                    case 393987200:
                        if (receiver.equals(decodeBlocks(new int[]{}, 19 - Color.green(0)).intern())) {
                            action = 0;
                        }
                        break;
                    case 1423210564:
                        if (receiver.equals(decodeChars("",
                                View.combineMeasuredStates(0, 0)).intern())) {
                            action = 6;
                        }
                        break;
                    case 1773646829:
                        if (receiver.equals(decodeBlocks(new int[]{},
                                android.os.Process.getGidForName("") + 19).intern())) {
                            action = 1;
                        }
                        break;
                    default:
                        break;
                }
                // Setters return the builder so calls can be chained, build returns the filter,
                // and an unknown receiver yields null.
                switch (action) {
                    case 0:
                        return setReturnType(getArg(arguments, 0, Class.class));
                    case 1:
                        return setParameterTypes(getArg(arguments, 0, List.class));
                    case 2:
                        return setParameterCount(getArg(arguments, 0, Integer.class).intValue());
                    case 3:
                        return setMatchIndex(getArg(arguments, 0, Integer.class).intValue());
                    case 4:
                        return setExactReturnType(getArg(arguments, 0, Boolean.class).booleanValue());
                    case 5:
                        return setExcludedModifiers(getArg(arguments, 0, Integer.class).intValue());
                    case 6:
                        return setRequiredModifiers(getArg(arguments, 0, Integer.class).intValue());
                    case 7:
                        // The depth argument is optional; with only one argument it becomes -1,
                        // meaning no depth limit.
                        return setSearchSuperclasses(getArg(arguments, 0, Boolean.class).booleanValue(),
                                arguments.size() > 1 ? getArg(arguments, 1, Integer.class).intValue() : -1);
                    case 8:
                        return addExcludedReturnType(getArg(arguments, 0, Class.class));
                    case 9:
                        return clear();
                    case 10:
                        return build();
                    default:
                        return null;
                }
            }
        }

        // Decodes a name stored as pairs of ints with a 16-round Feistel scheme.
        private static String decodeBlocks(int[] encoded, int length) {
            String result;
            // Locked because position, left and right are static fields of FeistelState that
            // concurrent calls would overwrite.
            synchronized (FeistelState.lock) {
                char[] block = new char[4];
                // Each pair of ints gives four chars, so output holds twice as many chars as there
                // are ints; the loop reads encoded in pairs and so needs an even length.
                char[] output = new char[encoded.length << 1];
                int[] keys = blockKeys.clone();
                FeistelState.position = 0;
                while (FeistelState.position < encoded.length) {
                    block[0] = (char) (encoded[FeistelState.position] >> 16);
                    block[1] = (char) encoded[FeistelState.position];
                    block[2] = (char) (encoded[FeistelState.position + 1] >> 16);
                    block[3] = (char) encoded[FeistelState.position + 1];
                    // Joins the four 16-bit chars back into two 32-bit halves of one 64-bit block.
                    FeistelState.left = (block[0] << 16) + block[1];
                    FeistelState.right = (block[2] << 16) + block[3];
                    FeistelState.prepareKeys(keys);
                    // Each round XORs the left half with that round's key, feeds it to the round
                    // function, XORs the result into the right half and swaps the halves.
                    for (int round = 0; round < 16; round++) {
                        FeistelState.right = FeistelState.roundFunction(FeistelState.left ^= keys[round]) ^ FeistelState.right;
                        int swap = FeistelState.left;
                        FeistelState.left = FeistelState.right;
                        FeistelState.right = swap;
                    }
                    // Undoes the last round's swap, then XORs both halves with the two keys that
                    // follow the sixteen round keys.
                    int swap = FeistelState.left;
                    FeistelState.left = FeistelState.right;
                    FeistelState.right = swap;
                    FeistelState.right = swap ^ keys[16];
                    FeistelState.left ^= keys[17];
                    block[0] = (char) (FeistelState.left >>> 16);
                    block[1] = (char) FeistelState.left;
                    block[2] = (char) (FeistelState.right >>> 16);
                    block[3] = (char) FeistelState.right;
                    FeistelState.prepareKeys(keys);
                    output[FeistelState.position << 1] = block[0];
                    output[(FeistelState.position << 1) + 1] = block[1];
                    output[(FeistelState.position << 1) + 2] = block[2];
                    output[(FeistelState.position << 1) + 3] = block[3];
                    FeistelState.position += 2;
                }
                // length cuts off the padding left by writing four chars per block; it must not
                // exceed the output size.
                result = new String(output, 0, length);
            }
            return result;
        }

        // Decodes a name whose chars are XORed with a four-char prefix and a running key.
        private static String decodeChars(String encoded, int seed) {
            // A null input becomes a null array here; what it produces depends on
            // XorDecoder.expand.
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            String result;
            // Locked because index and offset are static fields of XorDecoder, shared by every
            // caller.
            synchronized (XorDecoder.lock) {
                char[] expanded = XorDecoder.expand(charKey, chars, seed);
                XorDecoder.index = 4;
                while (XorDecoder.index < expanded.length) {
                    XorDecoder.offset = XorDecoder.index - 4;
                    // Each char from position 4 on is XORed with one of the first four chars in
                    // rotation and with its offset times charKey; for example, position 6 uses
                    // char 2 and offset 2.
                    expanded[XorDecoder.index] = (char) (int) (expanded[XorDecoder.index] ^ expanded[XorDecoder.index % 4] ^ XorDecoder.offset * charKey);
                    XorDecoder.index++;
                }
                // The four leading chars serve only as the key prefix and are left out of the
                // result.
                result = new String(expanded, 4, expanded.length - 4);
            }
            return result;
        }
    }
}
