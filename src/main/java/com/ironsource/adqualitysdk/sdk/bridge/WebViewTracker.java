/*
 * Watches the app's views for instances of a configured class and, for matching WebViews, builds
 * per-view event state that reports attach, visibility, change and detach back through this
 * tracker. Construction parses a JSON settings object into a ViewConfig and registers an attach
 * listener with the shared registry. Each attached view then gets a layout-change listener whose
 * callback runs trackView. trackView checks the current activity and exclusions, scans on a
 * background thread, then passes the found views to trackSubviews on the main thread or inline.
 * release undoes the registrations; several static helpers turn stored character data into the
 * keys and patterns the code needs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

public final class WebViewTracker extends BaseTracker {
   /**
    * Subtracted from every character in decodeShifted after the per-call offset is added.
    */
   private static int charShift = 114;
   Class targetClass;
   ViewConfig config;
   /**
    * Weak keys let a collected WebView drop its event state without any explicit removal.
    */
   private final Map<WebView, BaseEventData> webViewStates;
   /**
    * Marks views already set up so trackSubviews does not build state for them twice; the value is
    * always this tracker.
    */
   private final Map<View, WebViewTracker> trackedViews;
   /**
    * Views that currently carry layoutChangeListener, kept so release can find and detach every
    * one of them.
    */
   private final Map<View, View.OnLayoutChangeListener> layoutListeners;
   private ViewVisibilityChecker visibilityChecker;
   private View.OnLayoutChangeListener layoutChangeListener;
   private ViewAttachListener attachListener;
   /**
    * Scratch list refilled on each background scan; it is copied before being handed on, so a
    * later scan clearing it cannot change a batch still waiting to be tracked.
    */
   final List<View> pendingViews;

   /**
    * The maps and a default config must exist before applyConfig and registerListeners run,
    * because attach callbacks write into layoutListeners as soon as the listener is registered.
    */
   WebViewTracker(JSONObject json, ViewVisibilityChecker checker) {
      this.webViewStates = new WeakHashMap<>();
      this.trackedViews = new WeakHashMap<>();
      this.layoutListeners = new WeakHashMap<>();
      this.config = new ViewConfig();
      this.pendingViews = new ArrayList<>();
      this.applyConfig(json, checker);
      this.registerListeners();
   }

   /**
    * Supplies no description text; the result is always null via noDescription.
    */
   @Override
   protected final String describe(Object target) {
      return noDescription();
   }

   /**
    * May be called again to swap settings, and later trackView calls read the new config, but
    * targetClass stays whatever was resolved the first time.
    */
   final void applyConfig(JSONObject json, ViewVisibilityChecker checker) {
      // ViewConfig is an inner class, so it is created through this instance.
      this.config = this.new ViewConfig(json);
      this.visibilityChecker = checker;
   }

   /**
    * The layout listener is built first because the attach listener hands that same instance to
    * every attached view; registration with the singleton happens last so no callback can arrive
    * before both exist.
    */
   private void registerListeners() {
      this.layoutChangeListener = new View.OnLayoutChangeListener() {
         private static short[] shortData;
         private static int offset = 672683884;
         private static int lengthBias = 106;
         private static int charBias = 409955152;
         private static byte[] byteData = {};

         @Override
         public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Any failure while tracking is caught here so a layout pass is never interrupted; it
            // goes to ErrorReporter with a tag and message built by decodeDelta and a final false
            // argument.
            try {
               WebViewTracker.this.trackView(view);
            } catch (Throwable throwable) {
               int tagLength = -107 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
               int tagIndex = -672683884 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
               long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
               String tag = decodeDelta(tagLength, tagIndex,
                     (short) (-16 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)),
                     (byte) (ViewConfiguration.getDoubleTapTimeout() >> 16), Color.alpha(0) - 409955066).intern();
               int messageLength = -107 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
               float scrollFriction = ViewConfiguration.getScrollFriction();
               ErrorReporter.logError(tag,
                     decodeDelta(messageLength, (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 672683871,
                           (short) (View.MeasureSpec.makeMeasureSpec(0, 0) + 117),
                           (byte) ((byte) KeyEvent.getModifierMetaStateMask() + 1),
                           -409955083 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), throwable, false);
            }
         }

         // Decodes an obfuscated string where each character is stored as a difference to the previous one.
         private static String decodeDelta(int length, int index, short shift, byte key, int first) {
            // The first character is first plus charBias; each later character is the previous one
            // plus ((table entry + shift) XOR key), with entries read backwards through byteData,
            // or shortData when byteData is null.
            String result;
            // The working fields live in the static DeltaCipherState, so the lock keeps concurrent
            // calls from overwriting each other's position and previous character.
            synchronized (DeltaCipherState.lock) {
               StringBuilder builder = new StringBuilder();
               int charCount = length + lengthBias;
               // A sum of exactly -1 means the character count is read from the table at offset
               // plus index, and reading then starts one entry later.
               int fromTable = charCount == -1 ? 1 : 0;

               if (fromTable != 0) {
                  if (byteData != null) {
                     charCount = (byte) (byteData[offset + index] + lengthBias);
                  } else {
                     charCount = (short) (shortData[offset + index] + lengthBias);
                  }
               }

               // A count of zero or less produces an empty string.
               if (charCount > 0) {
                  // Position starts at the last entry of the run and walks down; for example, with
                  // offset plus index equal to 10, a count of 3 and no table lookup, it starts at
                  // 11 and reads 11 then 10.
                  DeltaCipherState.position = index + charCount - 2 + offset + fromTable;
                  DeltaCipherState.key = key;
                  DeltaCipherState.current = (char) (first + charBias);
                  builder.append(DeltaCipherState.current);
                  DeltaCipherState.previous = DeltaCipherState.current;
                  DeltaCipherState.step = 1;

                  // Step starts at 1 because the first character came from the first argument, so
                  // charCount minus one entries are read.
                  while (DeltaCipherState.step < charCount) {
                     if (byteData != null) {
                        byte value = byteData[DeltaCipherState.position--];
                        DeltaCipherState.current = (char) (DeltaCipherState.previous + ((byte) (value + shift) ^ DeltaCipherState.key));
                     } else {
                        short value = shortData[DeltaCipherState.position--];
                        DeltaCipherState.current = (char) (DeltaCipherState.previous + ((short) (value + shift) ^ DeltaCipherState.key));
                     }

                     builder.append(DeltaCipherState.current);
                     DeltaCipherState.previous = DeltaCipherState.current;
                     DeltaCipherState.step++;
                  }
               }

               result = builder.toString();
            }
            return result;
         }
      };
      // Attaching and detaching keep the view's layout listener and the layoutListeners map in
      // step, so release only visits views that still hold the listener.
      this.attachListener = new ViewAttachListener() {
         @Override
         public final void onViewAttached(View view) {
            view.addOnLayoutChangeListener(WebViewTracker.this.layoutChangeListener);
            WebViewTracker.this.layoutListeners.put(view, WebViewTracker.this.layoutChangeListener);
         }

         @Override
         public final void onViewDetached(View view) {
            view.removeOnLayoutChangeListener(WebViewTracker.this.layoutChangeListener);
            WebViewTracker.this.layoutListeners.remove(view);
         }
      };
      ViewListenerRegistry.getInstance().register(this.attachListener);
   }

   /**
    * trackView(null) runs one last scan of the whole current activity before the listeners are
    * removed.
    */
   final void release() {
      this.trackView(null);
      // Unregistering first stops newly attached views from receiving the listener while the
      // existing ones are being cleaned up.
      ViewListenerRegistry.getInstance().unregister(this.attachListener);
      // The keys are copied into a strong set before the weak map is cleared, so the iteration
      // below still reaches every view that had the listener.
      Set<View> views = new HashSet<>(this.layoutListeners.keySet());
      this.layoutListeners.clear();
      Iterator<View> iterator = views.iterator();

      while(iterator.hasNext()) {
         View view = iterator.next();
         view.removeOnLayoutChangeListener(this.layoutChangeListener);
      }

   }

   private static String noDescription() {
      return null;
   }

   /**
    * A null view means scan the whole current activity instead of one subtree.
    */
   public final void trackView(View view) {
      try {
         // The class is resolved once and cached; an unknown name throws here and ends in the
         // catch below, which logs the configured className.
         if (this.targetClass == null) {
            this.targetClass = Class.forName(this.config.className);
         }

         // Without a current activity there is nothing to scan, so the call returns quietly.
         Activity activity = ActivityTracker.getInstance().getCurrentActivity();
         if (activity == null) {
            return;
         }

         // The exclusion check compares the full class name of the view's activity and runs only
         // when the list has entries.
         if (!this.config.excludedClasses.isEmpty()) {
            Activity viewActivity = ViewScanner.getActivity(view);
            if (viewActivity != null && this.config.excludedClasses.contains(viewActivity.getClass().getName())) {
               return;
            }
         }

         TaskRunner.postToBackgroundThread(new BaseTask() {
            @Override
            public final void execute() {
               // pendingViews is shared between runs, so it is emptied before each scan fills it.
               WebViewTracker.this.pendingViews.clear();
               WebViewTracker.scanViews(activity, view, WebViewTracker.this.targetClass, WebViewTracker.this.config.allowWebViews, WebViewTracker.this.config.viewTypes, WebViewTracker.this.config.classFilters, WebViewTracker.this.pendingViews);
               // The root is tested on its own and appended after its descendants.
               if (ViewScanner.matchesFilter(view, WebViewTracker.this.targetClass, null, WebViewTracker.this.config.viewTypes, WebViewTracker.this.config.classFilters)) {
                  WebViewTracker.this.pendingViews.add(view);
               }

               final List<View> views = new ArrayList<>(WebViewTracker.this.pendingViews);
               // With enableSubviews the batch is tracked on the main thread; otherwise it is
               // tracked directly on this background thread.
               if (WebViewTracker.this.config.enableSubviews) {
                  TaskRunner.postToMainThread(new BaseTask() {
                     @Override
                     public final void execute() {
                        WebViewTracker.this.trackViews(views);
                     }
                  });
               } else {
                  WebViewTracker.this.trackViews(views);
               }

            }
         });
      } catch (Throwable throwable) {
         // The log line is the decoded prefix, the configured class name, a decoded separator and
         // the exception's message joined in that order.
         int tagShift = 212 - TextUtils.lastIndexOf("", '0', 0);
         int tagRotation = 4 - TextUtils.getOffsetBefore("", 0);
         float complexToFloat = TypedValue.complexToFloat(0);
         Logger.logError(decodeShifted(tagShift, tagRotation, 14 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                     "", true).intern(),
               decodeShifted(Gravity.getAbsoluteGravity(0, 0) + 209, 1 - Color.green(0),
                     TextUtils.getOffsetAfter("", 0) + 20, "", false).intern()
               + this.config.className
               + decodeShifted(Gravity.getAbsoluteGravity(0, 0) + 150,
                     (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 1, TextUtils.getTrimmedLength("") + 3,
                     "", true).intern()
               + throwable.getLocalizedMessage());
      }

   }

   /**
    * Views are processed in list order, each with the current config.
    */
   private void trackViews(List<View> views) {
      for(int index = 0; index < views.size(); ++index) {
         this.trackSubviews(views.get(index), this.config);
      }

   }

   /**
    * A null root searches from the activity; otherwise only the root's descendants are collected,
    * with the same type, class and WebView filters.
    */
   static <E extends View> void scanViews(Activity activity, View root, Class<E> viewClass, boolean allowWebViews, List<Integer> viewTypes, List<String> classFilters, List<E> results) {
      if (root == null) {
         ViewScanner.findViews(activity, viewClass, allowWebViews, viewTypes, classFilters, results);
      } else {
         ViewScanner.collectDescendants(root, viewClass, false, allowWebViews, viewTypes, classFilters, results);
      }

   }

   /**
    * Two modes: without includeChildren the view itself is reported visible on first sight, and
    * again on later calls only when logEvents is set; with includeChildren each untracked WebView
    * inside it gets its own event state.
    */
   private void trackSubviews(View view, ViewConfig viewConfig) {
      if (this.shouldTrack(view)) {
         if (!viewConfig.includeChildren) {
            if (this.trackedViews.get(view) == null) {
               this.trackedViews.put(view, this);
               this.onViewVisible(new JSONObject(), view, null);
            } else if (viewConfig.logEvents) {
               this.onViewVisible(new JSONObject(), view, null);
            }
         } else {
            List<WebView> webViews = new ArrayList<>();
            // The view itself is added after its descendants when it is a WebView.
            ViewScanner.collectDescendants(view, WebView.class, false, viewConfig.allowWebViews, viewConfig.viewTypes, viewConfig.classFilters, webViews);
            if (view instanceof WebView) {
               webViews.add((WebView)view);
            }

            Iterator<WebView> iterator = webViews.iterator();

            while(iterator.hasNext()) {
               WebView webView = iterator.next();
               // An empty packagePrefix matches every class name because startsWith("") is true.
               if (this.trackedViews.get(webView) == null && webView.getClass().getName().startsWith(viewConfig.packagePrefix)) {
                  ViewEventData eventData = new ViewEventData();
                  // The state is stored before it is configured, so the weak map already owns it
                  // when callbacks are set.
                  this.webViewStates.put(webView, eventData);
                  List<String> separatedValues = null;
                  // A non-empty separator is split into a list with a decoded pattern; otherwise
                  // null is passed on.
                  if (!TextUtils.isEmpty(viewConfig.separator)) {
                     separatedValues = Arrays.asList(viewConfig.separator.split(decodeShifted(View.resolveSizeAndState(0, 0, 0) + 158,
                           -ImageFormat.getBitsPerPixel(0),
                           -TextUtils.lastIndexOf("", '0', 0), "", true).intern()));
                  }

                  eventData.configure(viewConfig.tag, separatedValues, viewConfig.trackAll, viewConfig.synchronous, viewConfig.requireVisible);
                  eventData.setCallback(this.createCallback());
                  eventData.setView(webView);
                  // The id is the identity hash in hex, e.g. a hash of 255 gives "ff".
                  eventData.setId(Integer.toHexString(webView.hashCode()));
                  this.trackedViews.put(webView, this);
               }
            }
         }
      }

   }

   /**
    * Casts each untyped argument to WebView and Activity and forwards to this tracker's matching
    * handler; arguments of other types throw ClassCastException.
    */
   private ViewCallback<WebView, Activity> createCallback() {
      return new ViewCallback<WebView, Activity>() {
         @Override
         public final void onViewAttached(JSONObject data, Object view, Object extra, Object activity) {
            WebViewTracker.this.onViewAttached(data, (WebView)view, extra, (Activity)activity);
         }

         @Override
         public final void onViewAttached(JSONObject data, Object view, Object activity) {
            WebViewTracker.this.onViewAttached(data, (WebView)view, (Activity)activity);
         }

         @Override
         public final void onViewDetached(JSONObject data, Object view, Object activity) {
            WebViewTracker.this.onViewDetached(data, (WebView)view, (Activity)activity);
         }

         @Override
         public final void onViewVisible(JSONObject data, Object view, Object extra, Object activity) {
            WebViewTracker.this.onViewVisible(data, (WebView)view, extra, (Activity)activity);
         }

         @Override
         public final void onViewVisible(JSONObject data, Object view, Object activity) {
            WebViewTracker.this.onViewVisible(data, (WebView)view, (Activity)activity);
         }

         @Override
         public final void onViewHidden(JSONObject data, Object view, Object activity) {
            WebViewTracker.this.onViewHidden(data, (WebView)view, (Activity)activity);
         }

         @Override
         public final void onViewChanged(JSONObject data, Object view, Object extra, Object activity) {
            WebViewTracker.this.onViewChanged(data, (WebView)view, extra, (Activity)activity);
         }

         @Override
         public final void onViewChanged(JSONObject data, Object view, Object activity) {
            WebViewTracker.this.onViewChanged(data, (WebView)view, (Activity)activity);
         }
      };
   }

   /**
    * With no checker every view passes; otherwise the view's package must match a filter and the
    * checker must report it visible.
    */
   private boolean shouldTrack(View view) {
      if (this.visibilityChecker != null) {
         return !matchesPackage(view, this.config.packageFilters) ? false : this.visibilityChecker.isVisible(view);
      } else {
         return true;
      }
   }

   /**
    * Null or empty prefix lists accept every view; otherwise the first shortened prefix that
    * starts the package name wins, and prefixes that shorten to nothing are skipped.
    */
   private static boolean matchesPackage(View view, List<String> prefixes) {
      if (prefixes != null && !prefixes.isEmpty()) {
         String packageName = view.getClass().getPackage().getName();
         Iterator<String> iterator = prefixes.iterator();

         String prefix;
         do {
            do {
               if (!iterator.hasNext()) {
                  return false;
               }

               prefix = shortenName(iterator.next());
            } while(TextUtils.isEmpty(prefix));
         } while(!packageName.startsWith(prefix));

         return true;
      } else {
         return true;
      }
   }

   // Keeps at most the first three segments of the given name.
   private static String shortenName(String name) {
      // Empty or null names give null, which matchesPackage skips; names with three or fewer parts
      // come back unchanged, and a five-part name is cut to its first three parts joined again.
      if (!TextUtils.isEmpty(name)) {
         long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
         long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
         List<String> parts;
         if ((parts = Arrays.asList(name.split(decodeShifted((globalActionKeyTimeout < 0L ? -1
               : globalActionKeyTimeout == 0L ? 0 : 1) + 189,
               3 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
               3 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), "", true).intern()))).size() > 3) {
            float complexToFloat = TypedValue.complexToFloat(0);
            name = TextUtils.join(decodeShifted(160 - TextUtils.getTrimmedLength(""), View.resolveSizeAndState(0, 0, 0) + 1,
                  1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), "", false).intern(), parts.subList(0, 3));
         }

         return name;
      } else {
         return null;
      }
   }

   // Decodes an obfuscated string by shifting, rotating and optionally reversing its characters.
   private static String decodeShifted(int offset, int rotation, int length, String encoded, boolean reverse) {
      // The first length characters are read, each has offset added and charShift subtracted, then
      // the array is rotated left by rotation when positive and finally reversed if requested.
      char[] chars = encoded != null ? encoded.toCharArray() : null;
      String result;
      // The index and current character are static fields in ShiftCipherState, so the lock keeps
      // concurrent calls apart.
      synchronized (ShiftCipherState.lock) {
         char[] decoded = new char[length];
         ShiftCipherState.index = 0;
         while (ShiftCipherState.index < length) {
            ShiftCipherState.current = chars[ShiftCipherState.index];
            decoded[ShiftCipherState.index] = (char) (ShiftCipherState.current + offset);
            decoded[ShiftCipherState.index] -= charShift;
            ShiftCipherState.index++;
         }

         // Left rotation: with length 5 and rotation 2, a b c d e becomes c d e a b; rotation must
         // not exceed length or arraycopy throws.
         if (rotation > 0) {
            ShiftCipherState.rotation = rotation;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            System.arraycopy(copy, 0, decoded, length - ShiftCipherState.rotation, ShiftCipherState.rotation);
            System.arraycopy(copy, ShiftCipherState.rotation, decoded, 0, length - ShiftCipherState.rotation);
         }

         // Reversal runs after rotation, so the example above ends as b a e d c.
         if (reverse) {
            char[] reversed = new char[length];
            ShiftCipherState.index = 0;
            while (ShiftCipherState.index < length) {
               reversed[ShiftCipherState.index] = decoded[length - ShiftCipherState.index - 1];
               ShiftCipherState.index++;
            }
            decoded = reversed;
         }

         result = new String(decoded);
      }
      return result;
   }

   /**
    * Holds the parsed settings; the no-argument form leaves strings null, booleans false and lists
    * empty.
    */
   public final class ViewConfig {
      private static char[] xorData = {};
      private static long xorKey = -9150771663789115109L;
      private static char teaKey0 = '\uebd1';
      private static char teaKey1 = '\u77ef';
      private static char teaKey2 = '\ub2c3';
      private static char teaKey3 = '\uce75';
      List<Integer> viewTypes = new ArrayList<>();
      private String className;
      private String packagePrefix;
      private String tag;
      private boolean synchronous;
      private String separator;
      private boolean includeChildren;
      private boolean logEvents;
      boolean allowWebViews;
      private boolean trackAll;
      private boolean requireVisible;
      boolean enableSubviews;
      private List<String> excludedClasses = new ArrayList<>();
      List<String> classFilters = new ArrayList<>();
      private List<String> packageFilters = new ArrayList<>();

      public ViewConfig() {
      }

      /**
       * Every value is read with the JSON opt getters, so a missing key gives an empty string,
       * false, or a null array rather than an exception.
       */
      public ViewConfig(JSONObject json) {
         this.setClassName(json.optString(decodeXor((char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 47158),
               15 - ExpandableListView.getPackedPositionGroup(0L), ExpandableListView.getPackedPositionType(0L))
               .intern()));
         float length = PointF.length(0.0F, 0.0F);
         this.setPackagePrefix(json.optString(decodeTea("",
               13 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern()));
         this.setTag(json.optString(decodeTea("",
               KeyEvent.normalizeMetaState(0) + 10).intern()));
         long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
         this.setSynchronous(json.optBoolean(decodeXor((char) (37182
               - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)),
               16 - TextUtils.getOffsetBefore("", 0), 14 - (byte) KeyEvent.getModifierMetaStateMask()).intern()));
         json.optBoolean(decodeXor((char) (ViewConfiguration.getTouchSlop() >> 8),
               (android.os.Process.myTid() >> 22) + 18, 31 - (android.os.Process.myTid() >> 22)).intern());
         this.setSeparator(json.optString(decodeTea("",
               9 - (ViewConfiguration.getTapTimeout() >> 16)).intern()));
         char includeChildrenKey = (char) (ExpandableListView.getPackedPositionGroup(0L) + 28779);
         int includeChildrenLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 10;
         float minVolume = AudioTrack.getMinVolume();
         this.setIncludeChildren(json.optBoolean(decodeXor(includeChildrenKey, includeChildrenLength,
               49 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern()));
         char logEventsKey = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
         int logEventsLength = KeyEvent.getDeadChar(0, 0) + 18;
         float scrollFriction = ViewConfiguration.getScrollFriction();
         this.setLogEvents(json.optBoolean(decodeXor(logEventsKey, logEventsLength,
               (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 58).intern()));
         this.setAllowWebViews(json.optBoolean(decodeXor((char) (28143 - ImageFormat.getBitsPerPixel(0)),
               (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 9,
               ExpandableListView.getPackedPositionType(0L) + 77).intern()));
         // trackAll defaults to true when the key is missing, unlike the other booleans.
         this.setTrackAll(json.optBoolean(decodeTea("",
               13 - KeyEvent.getDeadChar(0, 0)).intern(), true));
         this.setRequireVisible(json.optBoolean(decodeXor((char) (AndroidCharacter.getMirror('0') - 48),
               KeyEvent.normalizeMetaState(0) + 10, 86 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern()));
         // enableSubviews also defaults to true, so tracking runs on the main thread unless the
         // settings turn it off.
         this.setEnableSubviews(json.optBoolean(decodeTea("",
               24 - Gravity.getAbsoluteGravity(0, 0)).intern(), true));
         long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
         long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
         // The list setters ignore null, so a missing array keeps the empty list created with the
         // field.
         this.setViewTypes(JsonArrays.toList(json.optJSONArray(decodeXor((char) (packedPositionForGroup1 < 0L ? -1
               : packedPositionForGroup1 == 0L ? 0 : 1),
               (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 6,
               96 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern())));
         this.setExcludedClasses(JsonArrays.toList(json.optJSONArray(decodeTea("",
               18 - KeyEvent.getDeadChar(0, 0)).intern())));
         this.setClassFilters(JsonArrays.toList(json.optJSONArray(decodeTea("",
               (ViewConfiguration.getScrollBarSize() >> 8) + 13).intern())));
         this.setPackageFilters(JsonArrays.toList(json.optJSONArray(decodeXor((char) (28051 - (KeyEvent.getMaxKeyCode() >> 16)),
               12 - android.os.Process.getGidForName(""), 151 - AndroidCharacter.getMirror('0')).intern())));
      }

      private ViewConfig setClassName(String value) {
         this.className = value;
         return this;
      }

      private ViewConfig setPackagePrefix(String value) {
         this.packagePrefix = value;
         return this;
      }

      private ViewConfig setTag(String value) {
         this.tag = value;
         return this;
      }

      private ViewConfig setSynchronous(boolean value) {
         this.synchronous = value;
         return this;
      }

      private ViewConfig setSeparator(String value) {
         this.separator = value;
         return this;
      }

      private ViewConfig setIncludeChildren(boolean value) {
         this.includeChildren = value;
         return this;
      }

      private ViewConfig setLogEvents(boolean value) {
         this.logEvents = value;
         return this;
      }

      private ViewConfig setAllowWebViews(boolean value) {
         this.allowWebViews = value;
         return this;
      }

      private ViewConfig setTrackAll(boolean value) {
         this.trackAll = value;
         return this;
      }

      private ViewConfig setRequireVisible(boolean value) {
         this.requireVisible = value;
         return this;
      }

      private ViewConfig setEnableSubviews(boolean value) {
         this.enableSubviews = value;
         return this;
      }

      /**
       * A null list is ignored so the field is never null and callers can test isEmpty directly.
       */
      private ViewConfig setViewTypes(List<Integer> values) {
         if (values != null) {
            this.viewTypes = values;
         }

         return this;
      }

      private ViewConfig setExcludedClasses(List<String> values) {
         if (values != null) {
            this.excludedClasses = values;
         }

         return this;
      }

      private ViewConfig setClassFilters(List<String> values) {
         if (values != null) {
            this.classFilters = values;
         }

         return this;
      }

      private ViewConfig setPackageFilters(List<String> values) {
         if (values != null) {
            this.packageFilters = values;
         }

         return this;
      }

      // Decodes an obfuscated string by XOR-ing stored characters with a position-dependent key.
      private static String decodeXor(char key, int length, int start) {
         // Character i is xorData at start plus i, XOR i times xorKey, XOR key; the long product
         // wraps and the char cast keeps its low 16 bits.
         String result;
         synchronized (XorCipherState.lock) {
            char[] decoded = new char[length];
            XorCipherState.index = 0;
            while (XorCipherState.index < length) {
               decoded[XorCipherState.index] = (char) (xorData[XorCipherState.index + start] ^ XorCipherState.index * xorKey ^ key);
               XorCipherState.index++;
            }
            result = new String(decoded);
         }
         return result;
      }

      // Decodes an obfuscated string in two-character blocks with a 16-round block cipher.
      private static String decodeTea(String encoded, int length) {
         // Input is processed in pairs, so its length must be even; each pair goes through 16
         // rounds, with sum starting at 58224 and dropping by 40503 per round.
         char[] chars = encoded != null ? encoded.toCharArray() : null;
         String result;
         synchronized (TeaCipherState.lock) {
            char[] decoded = new char[chars.length];
            TeaCipherState.index = 0;
            char[] block = new char[2];
            while (TeaCipherState.index < chars.length) {
               block[0] = chars[TeaCipherState.index];
               block[1] = chars[TeaCipherState.index + 1];
               int sum = 58224;
               for (int round = 0; round < 16; round++) {
                  // Addition binds tighter than XOR here, so each term is summed before the three
                  // are XOR-ed, and the compound assignment wraps the result into a char.
                  block[1] -= block[0] + sum ^ (block[0] << 4) + teaKey0 ^ (block[0] >>> 5) + teaKey2;
                  block[0] -= block[1] + sum ^ (block[1] << 4) + teaKey3 ^ (block[1] >>> 5) + teaKey1;
                  sum -= 40503;
               }
               decoded[TeaCipherState.index] = block[0];
               decoded[TeaCipherState.index + 1] = block[1];
               TeaCipherState.index += 2;
            }
            // Only the first length characters are kept, which drops any trailing padding from the
            // last pair.
            result = new String(decoded, 0, length);
         }
         return result;
      }
   }
}
