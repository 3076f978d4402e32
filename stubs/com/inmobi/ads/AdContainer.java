// Stand-in for this ad SDK class: called members only.
package com.inmobi.ads;

public class AdContainer {

    private Object dataModel;

    public Object getDataModel() {
        return dataModel;
    }

    public static class EventType {
    }

    public static class RenderingProperties {

        public enum PlacementType {
            PLACEMENT_TYPE_INLINE,
            PLACEMENT_TYPE_FULLSCREEN
        }
    }
}
