/*
 * Holds a class filter setting (a target class, a list of classes, a mode, an enabled flag and
 * several inherited fields) and a Builder that fills it through direct calls or through invoke.
 * invoke maps a method name string to one of nine builder operations. It first switches on the
 * string's hash, then confirms the match against a string rebuilt by decode from a static table,
 * so a hash collision alone selects nothing. decode keeps all its working values in static
 * DecoderState and runs under that state's lock. The builder changes a single config instance and
 * returns it, so one builder produces one shared object.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class ClassFilterConfig extends ConfigBase {
  private Class targetClass;
  /**
   * Created once and only ever cleared, never replaced, so getClasses hands out the live list and
   * changes made through it show up in the config.
   */
  private List<Class> classes = new ArrayList<>();
  private int mode;
  private boolean enabled;

  /**
   * Sets the same defaults as reset after super.reset: null target, mode 0, enabled true and an
   * empty list.
   */
  public ClassFilterConfig() {
    super.reset();
    this.targetClass = null;
    this.mode = 0;
    this.enabled = true;
    this.classes.clear();
  }

  @Override
  protected final void reset() {
    super.reset();
    this.targetClass = null;
    this.mode = 0;
    this.enabled = true;
    this.classes.clear();
  }

  public final void setTargetClass(Class targetClass) {
    this.targetClass = targetClass;
  }

  public final Class getTargetClass() {
    return this.targetClass;
  }

  public final int getMode() {
    return this.mode;
  }

  public final boolean isEnabled() {
    return this.enabled;
  }

  public final List<Class> getClasses() {
    return this.classes;
  }

  public static final class Builder extends ConfigBase.BaseBuilder implements Invocable {
    /**
     * Each builder owns one config from construction, and build returns it without copying, so
     * calls made after build still change the object already returned.
     */
    private ClassFilterConfig config = new ClassFilterConfig();

    public final Builder withTargetClass(Class targetClass) {
      this.config.targetClass = targetClass;
      return this;
    }

    /**
     * The private builder methods are reachable only through invoke.
     */
    private Builder withMode(int mode) {
      this.config.mode = mode;
      return this;
    }

    private Builder withEnabled(boolean enabled) {
      this.config.enabled = enabled;
      return this;
    }

    public final Builder withFlags(int flags) {
      // Bits combine with earlier calls, so 0x1 followed by 0x4 leaves 0x5 set; this method cannot
      // clear a bit.
      this.config.excludedModifiers |= flags;
      return this;
    }

    public final Builder withPriority(int priority) {
      // Accumulates with OR in the same way as withFlags, but into requiredModifiers.
      this.config.requiredModifiers |= priority;
      return this;
    }

    private Builder withEnabledAndLimit(boolean enabled, int limit) {
      // Sets both inherited fields in one step; invoke passes -1 as the limit when no second
      // argument is given.
      this.config.searchSuperclasses = enabled;
      this.config.searchDepth = limit;
      return this;
    }

    private Builder addClass(Class clazz) {
      this.config.classes.add(clazz);
      return this;
    }

    private Builder reset() {
      this.config.reset();
      return this;
    }

    public final ClassFilterConfig build() {
      return this.config;
    }

    @Override
    public final Object invoke(String method, List<Object> args, CallContext context) {
      // Stays -1 when no hash case matches or the decoded name differs, which falls through to the
      // default branch.
      int methodIndex = -1;
      // method names are kept encoded and decoded on lookup
      switch(method.hashCode()) {
        case -1347544616:
          if (Builder.decode(Color.alpha(0) - 67615944, TextUtils.indexOf("", "") - 14,
              (byte)(-17 - TextUtils.getCapsMode("", 0, 0)), (short)(KeyEvent.getMaxKeyCode() >> 16),
              TextUtils.getTrimmedLength("") + 1513159976).intern().equals(method)) {
            methodIndex = 2;
          }
          break;
        case -923635536:
          if (Builder.decode(-67615944 - (android.os.Process.myPid() >> 22), -20 - TextUtils.lastIndexOf("", '0'),
              (byte)((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 46), (short)View.MeasureSpec.getSize(0),
              1513159954 - ExpandableListView.getPackedPositionChild(0L)).intern().equals(method)) {
            methodIndex = 0;
          }
          break;
        case -216533736:
          if (Builder.decode(-67615944 - KeyEvent.keyCodeFromString(""), ExpandableListView.getPackedPositionChild(0L) - 21,
              (byte)(TextUtils.indexOf("", "", 0, 0) + 83), (short)(TextUtils.lastIndexOf("", '0') + 1),
              (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1513159967).intern().equals(method)) {
            methodIndex = 1;
          }
          break;
        case 94094958: {
          // Values like this are reduced to -1, 0 or 1 by sign comparisons before they are added
          // into a decode argument.
          float maxVolume = AudioTrack.getMaxVolume();
          long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
          if (Builder.decode(-67615961 - KeyEvent.keyCodeFromString(""),
              -26 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
              (byte)(-17 - ExpandableListView.getPackedPositionChild(0L)),
              (short)(ViewConfiguration.getPressedStateDuration() >> 16),
              1513160069 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
              .intern().equals(method)) {
            methodIndex = 8;
          }
          break;
        }
        case 108404047: {
          long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
          if (Builder.decode(-67615944 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
              -27 - View.MeasureSpec.getMode(0), (byte)(-109 - (ViewConfiguration.getDoubleTapTimeout() >> 16)),
              (short)Gravity.getAbsoluteGravity(0, 0), 1513160064 - (ViewConfiguration.getLongPressTimeout() >> 16))
              .intern().equals(method)) {
            methodIndex = 7;
          }
          break;
        }
        case 387034026:
          if (Builder.decode(-67615945 - ImageFormat.getBitsPerPixel(0), Gravity.getAbsoluteGravity(0, 0) - 14,
              (byte)(45 - (android.os.Process.myPid() >> 22)), (short)Color.red(0),
              1513160033 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern().equals(method)) {
            methodIndex = 5;
          }
          break;
        case 391966482: {
          float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
          if (Builder.decode(TextUtils.indexOf("", '0', 0) - 67615961, TextUtils.getOffsetBefore("", 0) - 11,
              (byte)((ViewConfiguration.getScrollBarFadeDuration() >> 16) - 62), (short)View.resolveSize(0, 0),
              (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1513159993)
              .intern().equals(method)) {
            methodIndex = 3;
          }
          break;
        }
        case 1067445448: {
          long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
          if (Builder.decode(-67615962 - (ViewConfiguration.getPressedStateDuration() >> 16),
              -17 - KeyEvent.normalizeMetaState(0), (byte)(-16 - TextUtils.indexOf("", '0')),
              (short)(-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
              MotionEvent.axisFromString("") + 1513160051).intern().equals(method)) {
            methodIndex = 6;
          }
          break;
        }
        case 1423210564:
          if (Builder.decode(-67615962 - TextUtils.indexOf("", "", 0, 0), -11 - TextUtils.indexOf("", "", 0),
              (byte)(99 - TextUtils.indexOf("", '0', 0)), (short)(ViewConfiguration.getTapTimeout() >> 16),
              View.getDefaultSize(0, 0) + 1513160013).intern().equals(method)) {
            methodIndex = 4;
          }
      }

      // Indices 0 to 6 set fields and return the builder so calls can chain, 7 restores defaults,
      // and 8 returns the config itself.
      switch(methodIndex) {
        case 0:
          return this.withTargetClass(getArg(args, 0, Class.class));
        case 1:
          return this.withMode(getArg(args, 0, Integer.class).intValue());
        case 2:
          return this.withEnabled(getArg(args, 0, Boolean.class).booleanValue());
        case 3:
          return this.withFlags(getArg(args, 0, Integer.class).intValue());
        case 4:
          return this.withPriority(getArg(args, 0, Integer.class).intValue());
        case 5:
          // The second argument is optional, so args [true] give searchSuperclasses true and
          // searchDepth -1.
          return this.withEnabledAndLimit(getArg(args, 0, Boolean.class).booleanValue(), args.size() > 1 ? getArg(args, 1, Integer.class).intValue() : -1);
        case 6:
          return this.addClass(getArg(args, 0, Class.class));
        case 7:
          return this.reset();
        case 8:
          return this.build();
        default:
          return null;
      }
    }

    /**
     * Rebuilds a string as a running sum. The first character is charBase plus xorSeed, and each
     * later one is the previous character plus a table entry that has been offset by delta and
     * XORed with key. Entries are read backward from a start position derived from tableOffset,
     * the length and keySeed.
     */
    private static String decode(int charBase, int lengthOffset, byte key, short delta, int tableOffset) {
      // Every call shares the static DecoderState fields, and the lock stops concurrent invoke
      // calls from overwriting one another's position or previous character.
      synchronized(DecoderState.lock) {
        StringBuilder builder = new StringBuilder();
        int length = lengthOffset + shiftAmount;
        // a length of -1 means the real length is read from the table
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
          // The byte table takes precedence, and the short table is used only when the byte table
          // is null.
          if (byteTable != null) {
            length = (byte)(byteTable[keySeed + tableOffset] + shiftAmount);
          } else {
            length = (short)(shortTable[keySeed + tableOffset] + shiftAmount);
          }
        }

        // A length of zero or less skips the loop and returns an empty string.
        if (length > 0) {
          // With length n and no table lookup, the loop reads n-1 entries from index
          // keySeed+tableOffset+n-2 down to keySeed+tableOffset. With a table lookup, both ends
          // move up by one.
          DecoderState.position = tableOffset + length - 2 + keySeed + (lengthFromTable ? 1 : 0);
          DecoderState.key = key;
          DecoderState.current = (char)(charBase + xorSeed);
          builder.append(DecoderState.current);
          DecoderState.previous = DecoderState.current;

          for(DecoderState.index = 1; DecoderState.index < length; ++DecoderState.index) {
            if (byteTable != null) {
              // The byte cast wraps the sum before the XOR, and because each character is added to
              // the one before it, one wrong entry corrupts every character after it.
              DecoderState.current = (char)(DecoderState.previous + ((byte)(byteTable[DecoderState.position--] + delta) ^ DecoderState.key));
            } else {
              DecoderState.current = (char)(DecoderState.previous + ((short)(shortTable[DecoderState.position--] + delta) ^ DecoderState.key));
            }

            builder.append(DecoderState.current);
            DecoderState.previous = DecoderState.current;
          }
        }

        return builder.toString();
      }
    }

    /**
     * Added to tableOffset to turn a call's offset into a table index.
     */
    private static int keySeed = (int)-1513159955L;
    /**
     * Added to lengthOffset to get the decoded length, and to a table entry when the length is
     * read from the table.
     */
    private static int shiftAmount = 32;
    /**
     * Added to charBase to produce the first character.
     */
    private static int xorSeed = (int)67616059L;
    private static byte[] byteTable = new byte[]{(byte)-40, (byte)43, (byte)13, (byte)249, (byte)53, (byte)193, (byte)219, (byte)217, (byte)11, (byte)206, (byte)33, (byte)220, (byte)92, (byte)171, (byte)84, (byte)175, (byte)112, (byte)133, (byte)84, (byte)173, (byte)171, (byte)26, (byte)24, (byte)202, (byte)15, (byte)254, (byte)237, (byte)6, (byte)220, (byte)60, (byte)236, (byte)198, (byte)49, (byte)234, (byte)30, (byte)254, (byte)19, (byte)29, (byte)195, (byte)45, (byte)203, (byte)203, (byte)55, (byte)231, (byte)24, (byte)217, (byte)35, (byte)195, (byte)207, (byte)62, (byte)193, (byte)63, (byte)199, (byte)55, (byte)224, (byte)43, (byte)194, (byte)193, (byte)101, (byte)139, (byte)109, (byte)109, (byte)143, (byte)87, (byte)178, (byte)127, (byte)133, (byte)101, (byte)105, (byte)152, (byte)103, (byte)153, (byte)97, (byte)145, (byte)70, (byte)141, (byte)100, (byte)103, (byte)45, (byte)63, (byte)216, (byte)36, (byte)220, (byte)32, (byte)216, (byte)214, (byte)15, (byte)200, (byte)8, (byte)204, (byte)40, (byte)220, (byte)60, (byte)209, (byte)223, (byte)2, (byte)242, (byte)240, (byte)246, (byte)239, (byte)43, (byte)234, (byte)30, (byte)4, (byte)6, (byte)212, (byte)1, (byte)241, (byte)242, (byte)156, (byte)97, (byte)157, (byte)96, (byte)8, (byte)243, (byte)4, (byte)227, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0, (byte)0};
    /**
     * Null, so decode always takes the byteTable branch.
     */
    private static short[] shortTable = null;
  }
}
