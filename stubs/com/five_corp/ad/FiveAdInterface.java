// Stand-in for this ad SDK class: called members only.
package com.five_corp.ad;

public interface FiveAdInterface {

    String getSlotId();

    String getFiveAdTag();

    CreativeType getCreativeType();

    String getAdParameter();

    FiveAdListener getListener();

    void setListener(FiveAdListener listener);

    void setLoadListener(FiveAdLoadListener loadListener);

    void setViewEventListener(FiveAdViewEventListener viewEventListener);
}
