package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches the leaderboard content (see {@link ContentRequest}). */
class LeaderboardRequest extends ContentRequest {
    LeaderboardRequest(Context context, ResultCallback callback) {
        super(context, "leaderboard", callback);
    }
}
