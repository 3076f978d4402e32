/*
 * Drives a row of reel columns and animates a spin whose outcome is requested from a server
 * partway through. Each column is a ViewFlipper holding two vertical stacks of symbol images.
 * setup must run before setItems, because setItems fills the flippers that setup creates. start
 * then schedules one ColumnRunner per column, 200 ms apart, and each runner reposts itself through
 * the shared Handler until it reaches its final step. At step 1 a FetchListener is created with
 * this view; the static accessors let it set symbolOrder, winPositions and the spin flags. The
 * final step paints the symbols from symbolOrder, and the last column's out-animation listener
 * highlights winning cells and notifies slotListener.
 */
package org.eldatia.mintlib;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import java.util.ArrayList;
import java.util.Random;

public class slotViews extends ViewFlipper {
    private final Context context;
    private int winItemAnimationType;
    private Animation winAnimation;

    /**
     * Created in setup. Its keys mark which win positions are hidden and pulsed at the end of a
     * spin, and its values are cell indices whose alpha start resets to 1.
     */
    private SparseIntArray winIndexMap;
    private boolean spinning;
    private boolean stopping;
    private ArrayList<Integer> symbolIds;

    /**
     * Step counter for each column. start resets it to 0, and it is incremented after every flip;
     * column 0's count is what computeMaxSteps uses.
     */
    private int[] positions;
    private int[] symbolOrder;
    private int maxSteps;
    private int symbolCount;
    private int slotCount;
    /**
     * Cell indices (row * slotCount + column) of the winning symbols. It stays null until
     * supplied, which start checks before clearing old highlights.
     */
    private int[] winPositions;
    private int speed;
    private boolean ruleChecked;
    private int stopIndex;
    private String lastResult;
    private String pendingKey;
    private String sessionKey;
    private int stepCount;
    /**
     * Set at the first final step of a spin: true when column 0 was showing its first stack. In
     * that case highlights use the second stack, whose cells are offset by slotCount *
     * symbolCount.
     */
    private boolean flipped;
    private int resultIndex;

    private final Handler handler = new Handler();
    private Interpolator firstInterpolator;
    private Interpolator secondInterpolator;
    private Interpolator thirdInterpolator;
    private ArrayList<Runnable> runnables;
    /**
     * Keyed by stack * symbolCount * slotCount + column + row * slotCount. For example, with 3
     * columns and 4 rows, row 2 of column 1 in the second stack is 12 + 1 + 6 = 19.
     */
    private SparseArray<ImageView> imageViews;
    private slotListener listener;

    private final ArrayList<ViewFlipper> flippers = new ArrayList<>();

    private static final String urlSegment;

    // decodes the URL segment once at class load
    static {
        char[] a = "".toCharArray();
        for (int b = 0, c = a.length; c > b || c <= 1; ) {
            if (c == 0) break; // the source is empty here: nothing to decode
            char g = a[b];
            int h;
            switch (b % 7) {
                case 0:
                    h = 127;
                    break;
                case 1:
                    h = 93;
                    break;
                case 2:
                    h = 27;
                    break;
                case 3:
                    h = 29;
                    break;
                case 4:
                    h = 99;
                    break;
                case 5:
                    h = 7;
                    break;
                default:
                    h = 67;
                    break;
            }
            a[b] = (char) (g ^ h);
            b += 1;
            if (c <= b) {
                break;
            }
        }
        // Uses the same per-position, seven-value XOR scheme as the header name but with its own
        // values, and the result is interned.
        urlSegment = new String(a).intern();
    }

    public slotViews(Context context) {
        super(context);
        this.context =context;
    }
    // Static accessors used by FetchListener, which hands in the spin's result.
    static int[] setSymbolOrder(slotViews slot, int[] symbolOrder) {
        slot.symbolOrder = symbolOrder;
        return symbolOrder;
    }

    static int[] setWinPositions(slotViews slot, int[] winPositions) {
        slot.winPositions = winPositions;
        return winPositions;
    }

    static SparseIntArray getWinIndexMap(slotViews slot) {
        return slot.winIndexMap;
    }

    static String setLastResult(slotViews slot, String lastResult) {
        slot.lastResult = lastResult;
        return lastResult;
    }

    static String setSessionKey(slotViews slot, String sessionKey) {
        slot.sessionKey = sessionKey;
        return sessionKey;
    }

    static boolean setStopping(slotViews slot, boolean stopping) {
        slot.stopping = stopping;
        return stopping;
    }

    static boolean setSpinning(slotViews slot, boolean spinning) {
        slot.spinning = spinning;
        return spinning;
    }

    static slotListener getListener(slotViews slot) {
        return slot.listener;
    }

    /**
     * Every column stops at this same step index, so columns that started later also stop later.
     */
    void computeMaxSteps(){
        maxSteps=positions[0]+5;
    }

    public boolean canStart(){
        return !spinning;
    }

    /**
     * Requires setup first, since flippers.get(i) must exist for every column. Each column gets
     * two stacks of symbolCount images with random initial symbols, so either flipper child can be
     * shown.
     */
    public void setItems(int symbolCount, ArrayList<Integer> ids){
        this.symbolCount=symbolCount;
        this.symbolIds=ids;
        imageViews=new SparseArray<>();
        int max=ids.size();
        LinearLayout.LayoutParams parentParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        params.weight=1;
        //parent layout inside a flipper
        for(int i=0;i<slotCount;i++){
            for(int j=0;j<2;j++){
                LinearLayout layout=new LinearLayout(context);
                int base= this.symbolCount *slotCount*j;
                layout.setLayoutParams(parentParams);
                layout.setOrientation(LinearLayout.VERTICAL);
                // The weight sum equals symbolCount and each image has weight 1, which gives equal
                // row heights.
                layout.setWeightSum(this.symbolCount);
                for(int k = 0; k< this.symbolCount; k++){
                    ImageView imageView=new ImageView(context);
                    imageView.setLayoutParams(params);
                    imageView.setPadding(15,15,15,15);
                    imageView.setImageResource(this.symbolIds.get(new Random().nextInt(max)));
                    layout.addView(imageView);
                    imageViews.put(base + i + k * slotCount, imageView);
                }
                flippers.get(i).addView(layout);
            }
        }
        // Only type 0 builds the pulsing alpha animation; for any other type winAnimation stays
        // null and a drawn background marks the wins instead.
        if(winItemAnimationType==0){
            winAnimation = new AlphaAnimation(0.2f, 1.0f);
            winAnimation.setDuration(500);
            winAnimation.setStartOffset(100);
            winAnimation.setRepeatMode(Animation.REVERSE);
            winAnimation.setRepeatCount(Animation.INFINITE);
        }
    }

    public void setWinItemAnimation(int winItemAnimationType) {
        this.winItemAnimationType = winItemAnimationType;
    }

    public void setup(Context context, int slotCount, LinearLayout slotLayout, Interpolator[] interpolators, slotListener listener){
        // With fewer than three interpolators setup returns at once and leaves the view
        // unconfigured.
        if(interpolators.length<3)return;
        this.firstInterpolator =interpolators[0];
        this.secondInterpolator =interpolators[1];
        this.thirdInterpolator =interpolators[2];
        this.listener =listener;
        winIndexMap =new SparseIntArray();
        this.slotCount =slotCount;
        slotLayout.setWeightSum(slotCount);
        positions = new int[slotCount];
        runnables = new ArrayList<>();
        LinearLayout.LayoutParams flipperParams=new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        for(int i=0;i<slotCount;i++){
            ViewFlipper f=new ViewFlipper(context);
            // One params object is shared by all flippers, each with weight 1 against a weight sum
            // of slotCount, which gives equal column widths.
            flipperParams.weight=1;
            f.setLayoutParams(flipperParams);
            flippers.add(f);
            slotLayout.addView(f);
            runnables.add(new ColumnRunner(i));
        }
        // Called after the flippers exist, so a handler that calls setItems finds them.
        this.listener.onSetItems();
    }

    public void start(int spinSpeed, int resultIndex){
        // A second call during a spin is ignored. Otherwise the per-spin state is reset, and
        // column i begins after i * 200 ms.
        if(spinning)return;
        spinning=true;
        stopping =false;
        ruleChecked=false;
        speed =spinSpeed;
        // -1 keeps the final-step branch unreachable until computeMaxSteps sets a real length.
        maxSteps =-1;
        lastResult ="";
        stepCount=0;
        this.resultIndex=resultIndex;
        // The last spin's highlights sit on the stack chosen by flipped, so the same base is used
        // here to clear them.
        if(winPositions!=null){
            int base=0;
            int winImageResource=0;
            if(flipped) {
                base = slotCount * symbolCount;
            }
            if(winItemAnimationType==0){
                for (int winPosition : winPositions)
                    imageViews.get(winPosition + base).clearAnimation();
            }else{
                for (int winPosition : winPositions)
                    imageViews.get(winPosition + base).setBackgroundResource(winImageResource);
            }
            // Restores alpha 1 on the cells named by winIndexMap's values.
            for(int i = 0; i< winIndexMap.size(); i++)
                imageViews.get(winIndexMap.get( winIndexMap.keyAt(i))+base).setAlpha(1.0f);

        }
        for(int i=0;i<slotCount;i++){
            positions[i]=0;
            handler.postDelayed(runnables.get(i),i*200);
        }
    }

    /**
     * Attached only to the out-animation of the column whose final step brings stepCount to
     * slotCount, so it fires once per spin.
     */
    private final Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // When a stop has been requested, there is no finish callback and no highlighting.
            if(!stopping){
                listener.onGameFinish();
                if(!flipped) {
                    // Without flipping the spin ended on the first stack, so win positions are
                    // used directly as imageViews keys.
                    for (int i = 0; i < winPositions.length; i++) {
                        // Only win positions that are keys of winIndexMap are hidden, and only
                        // those are pulsed when the type is 0; for other types every win cell gets
                        // the framed background.
                        if (winIndexMap.indexOfKey(winPositions[i]) >= 0)
                            imageViews.get(winPositions[i]).setAlpha(0.0f);

                        if(winItemAnimationType==0) {
                            if (winIndexMap.indexOfKey(winPositions[i]) >= 0)
                                imageViews.get(winPositions[i]).startAnimation(winAnimation);
                        }else{
                            // The GradientDrawable set below then replaces this resource, so a red
                            // rounded rectangle with a 5 px black stroke is what shows.
                            imageViews.get(winPositions[i]).setBackgroundResource(R.drawable.red_rec);
                            imageViews.get(winPositions[i]).bringToFront();
                            GradientDrawable g= new GradientDrawable();
                            g.setCornerRadius(5);
                            g.setShape(GradientDrawable.RECTANGLE);
                            g.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                            g.setColor(Color.RED);
                            int strokeWidth = 5;
                            g.setStroke(strokeWidth, Color.BLACK);
                            imageViews.get(winPositions[i]).setBackgroundDrawable(g);
                        }
                    }
                }else{
                    // After flipping, the second stack is showing, so every index is offset by
                    // slotCount * symbolCount.
                    int base= slotCount *symbolCount;
                    for (int winPosition : winPositions) {
                        if (winIndexMap.indexOfKey(winPosition) >= 0)
                            imageViews.get(winPosition + base).setAlpha(0.0f);

                        if(winItemAnimationType==0) {
                            if (winIndexMap.indexOfKey(winPosition) >= 0)
                                imageViews.get(winPosition + slotCount * symbolCount).startAnimation(winAnimation);
                        }else{
                            imageViews.get(winPosition+base).setBackgroundResource(R.drawable.red_rec);
                            imageViews.get(winPosition+base).bringToFront();
                            GradientDrawable g= new GradientDrawable();
                            g.setCornerRadius(5);
                            g.setShape(GradientDrawable.RECTANGLE);
                            g.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
                            g.setColor(Color.RED);
                            int strokeWidth = 5;
                            g.setStroke(strokeWidth, Color.BLACK);
                            imageViews.get(winPosition+base).setBackgroundDrawable(g);
                        }
                    }
                }
                if(listener!=null){
                    listener.onReElaborateDisplayWindBySessionKey(sessionKey,lastResult);
                }
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    /**
     * One instance per column is created in setup and reposted again and again, so each column
     * always has the same Runnable in the handler queue.
     */
    private class ColumnRunner implements Runnable{
        private final int i;
        ColumnRunner(int i) {
            this.i=i;
        }
        @Override
        public void run() {
            animateColumn(i);
        }
    }

    /**
     * The URL is GetURL.baseUrl, then urlSegment, then resultIndex; for example, resultIndex 3
     * appends "3". The FetchListener receives this view so it can set the result fields.
     */
    private void fetchResults(){
        HttpClient.request(context, GetURL.baseUrl + urlSegment + resultIndex, GetAuth.cred(context), new FetchListener(this));
    }
    /**
     * Runs one step for column i: it picks the animations for the step, then, unless the column is
     * stopping with go unset, flips to the next child, advances positions[i] and reposts itself,
     * except after the final step.
     */
    private void animateColumn(int i){
        int step=positions[i];
        boolean go= GetAuth.resetToggle;
        // Middle steps take 23% of speed. For speed 1000 that is 230 ms, while the first step uses
        // the full 1000 ms and the final step uses 600 ms.
        int duration=(int)(speed*0.23f);
        // first step, second step (requests the results) and last step each set their own animations
        phases:
        {
            if(step==0){
                duration=speed;
                TranslateAnimation inAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,   0f,    Animation.RELATIVE_TO_PARENT,   0f,
                        Animation.RELATIVE_TO_PARENT,-1f,    Animation.RELATIVE_TO_PARENT,   0f);
                TranslateAnimation outAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,   0f,    Animation.RELATIVE_TO_PARENT,   0f,
                        Animation.RELATIVE_TO_PARENT, 0f,    Animation.RELATIVE_TO_PARENT,   1f);
                inAnim.setInterpolator(firstInterpolator);
                outAnim.setInterpolator(firstInterpolator);
                inAnim.setDuration(duration);
                outAnim.setDuration(duration);
                flippers.get(i).clearAnimation();
                flippers.get(i).setInAnimation(inAnim);
                flippers.get(i).setOutAnimation(outAnim);
                // With go unset, a matching phase leaves the labeled block. With go set, the later
                // phase checks still run for the same step.
                if(!go)break phases;
            }if(step==1){
                TranslateAnimation inAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,   0f,    Animation.RELATIVE_TO_PARENT,   0f,
                        Animation.RELATIVE_TO_PARENT,-1f,    Animation.RELATIVE_TO_PARENT,   0f);
                TranslateAnimation outAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,   0f,    Animation.RELATIVE_TO_PARENT,   0f,
                        Animation.RELATIVE_TO_PARENT, 0f,    Animation.RELATIVE_TO_PARENT,   1f);
                inAnim.setInterpolator(secondInterpolator);
                outAnim.setInterpolator(secondInterpolator);
                inAnim.setDuration(duration);
                outAnim.setDuration(duration);
                flippers.get(i).clearAnimation();
                flippers.get(i).setInAnimation(inAnim);
                flippers.get(i).setOutAnimation(outAnim);
                // start resets ruleChecked, so only the first column to reach step 1 in a spin
                // sends the request.
                if(!ruleChecked){
                    ruleChecked=true;
                    fetchResults();
                }
                if(!go)break phases;
            }if(step==maxSteps-1){
                TranslateAnimation inAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,   0f,    Animation.RELATIVE_TO_PARENT,   0f,
                        Animation.RELATIVE_TO_PARENT,-1f,    Animation.RELATIVE_TO_PARENT,   0f);
                TranslateAnimation outAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,   0f,    Animation.RELATIVE_TO_PARENT,   0f,
                        Animation.RELATIVE_TO_PARENT, 0f,    Animation.RELATIVE_TO_PARENT,   1f);
                duration=(int)(speed*0.6f);
                inAnim.setInterpolator(thirdInterpolator);
                outAnim.setInterpolator(thirdInterpolator);
                inAnim.setDuration(duration);
                outAnim.setDuration(duration);
                // stepCount counts the columns that have reached their final step; the first of
                // them decides flipped from column 0's visible child.
                stepCount++;
                if(stepCount==1)flipped=flippers.get(0).getDisplayedChild()==0;
                if(flipped) {
                    int base= slotCount *symbolCount;
                    for(int k=0;k< this.symbolCount;k++){
                        // symbolOrder is laid out row by row, slotCount entries per row, matching
                        // the imageViews layout, so the final symbols fill the stack chosen by
                        // flipped.
                        imageViews.get(slotCount*k+i+base).setImageResource(symbolIds.get(symbolOrder[slotCount*k+i]));
                        if(go)break;
                    }
                }
                if(!flipped || go){
                    for(int k=0;k< this.symbolCount;k++){
                        imageViews.get(slotCount*k+i).setImageResource(symbolIds.get(symbolOrder[slotCount*k+i]));
                        if(go)break;
                    }
                }
                // Only the column that completes the count clears spinning and gets the end
                // listener, which lets start run again.
                if(stepCount == slotCount) {
                    spinning = false;
                    outAnim.setAnimationListener(animationListener);
                }
                flippers.get(i).clearAnimation();
                flippers.get(i).setInAnimation(inAnim);
                flippers.get(i).setOutAnimation(outAnim);
            }
        }
        // A stop request drops the column's current animation. With go unset, the column also
        // stops rescheduling and flipping.
        if(stopping) {
            flippers.get(i).clearAnimation();
            if(!go)return;
        }
        // Reposting 7 ms before the step's duration ends keeps the flips back to back. The final
        // step does not repost, which ends this column's loop.
        if(step!=maxSteps-1)handler.postDelayed(runnables.get(i),duration-7);
        flippers.get(i).showNext();
        positions[i]++;
    }
}
