package org.eldatia.mintlib;

import android.util.SparseIntArray;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The spin's result, fetched while the reels turn: the symbols that the reels stop on (row by row), the
 * winning positions, the spin's session key and result. The reels stop a few steps later. A failed fetch
 * stops them at once.
 */
class FetchListener implements ResponseCallback {
    private final slotViews slot;

    FetchListener(slotViews slot) {
        this.slot = slot;
    }

    @Override
    public void onSuccess(String body) {
        try {
            JSONObject reply = new JSONObject(body);
            JSONArray symbols = reply.getJSONArray("symbols");
            JSONArray wins = reply.getJSONArray("win");
            int[] order = new int[symbols.length()];
            for (int i = 0; i < order.length; i++) {
                order[i] = symbols.getInt(i);
            }
            int[] positions = new int[wins.length()];
            SparseIntArray winIndexMap = slotViews.getWinIndexMap(slot);
            winIndexMap.clear();
            for (int i = 0; i < positions.length; i++) {
                positions[i] = wins.getInt(i);
                winIndexMap.put(positions[i], positions[i]);
            }
            slotViews.setSymbolOrder(slot, order);
            slotViews.setWinPositions(slot, positions);
            slotViews.setSessionKey(slot, reply.getString("session"));
            slotViews.setLastResult(slot, reply.getString("result"));
        } catch (Exception e) {
            onError(0, e.getMessage());
            return;
        }
        slot.computeMaxSteps();
    }

    @Override
    public void onError(int code, String message) {
        slotViews.setStopping(slot, true);
        slotViews.setSpinning(slot, false);
        slotViews.getListener(slot).onGameFinish();
    }
}
