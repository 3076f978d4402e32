package org.eldatia.mintlib;

import android.content.Context;

/** Once the settings are loaded, fetches the leaderboard content (see {@link TokenFetchListener}). */
class LeaderboardRequest extends TokenFetchListener {
    LeaderboardRequest(Context context, ResultCallback callback) {
        super(context, "leaderboard", callback);
    }
}
