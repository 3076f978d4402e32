/*
 * Builds request URLs for a set of game features and sends them through HttpHelper.get. A static
 * initializer fills a 27-slot table of path pieces by XOR-decoding length-prefixed records. Each
 * request method then joins GetURL.baseUrl, one or more table entries and its own arguments,
 * attaches GetAuth.cred(context), and hands the response to a handler that wraps the caller's
 * GameCallback. Several methods skip the direct request and instead pass a loader to
 * GetURL.loadConfig. The table is written only in the static block, so it is in place before any
 * method runs.
 */
package org.eldatia.mintlib;

import android.content.Context;

public class GetGame {
    /**
     * Indexed by position in the decoded sequence, and methods pick entries by fixed index, so
     * reordering the records changes which path every method requests.
     */
    private static final String[] pathSegments;

    // Decodes the XOR-obfuscated, length-prefixed string table
    static {
        // Sized for exactly 27 records; a source holding more records would overrun it.
        String[] decoded = new String[27];
        String encoded = "";
        int encodedLength = ""
                .length();
        // Length of the first record, which has no length char of its own and starts at offset 0;
        // each later record is preceded by one char giving its length.
        char chunkLength = '\u0012';
        int index = 0;
        // Starting at -1 makes the first start equal 0; afterwards it holds the offset of the
        // length char just read, so the next record begins one past it.
        int offset = -1;
        outer: while (true) {
            if (encodedLength == 0) { pathSegments = decoded; break; } // the source is empty here: nothing to decode
            int start = offset + 1;
            String chunk = encoded.substring(start, start + chunkLength);
            // -1 marks the first source; once that source runs out the loop switches to a second
            // source and sets 0, and the end of the second source publishes the table.
            int pass = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int position = 0;
                int decodeNow;
                // Records of length 0 or 1 are decoded before the end check. Longer ones run the
                // check first, which fails at position 0 and then sets the flag, so either way
                // each char is decoded once.
                if (charCount <= 1) {
                    decodeNow = 1;
                } else {
                    decodeNow = 0;
                }
                while (true) {
                    if (decodeNow != 0) {
                        int keyIndex = position;
                        while (true) {
                            char current = chars[position];
                            int key;
                            // The key repeats with period 7 by position within the record: the
                            // char at position 8 gives 8 % 7 = 1 and is XORed with 63, and
                            // position 14 wraps back to key 3.
                            switch (keyIndex % 7) {
                                case 0:
                                    key = 3;
                                    break;
                                case 1:
                                    key = 63;
                                    break;
                                case 2:
                                    key = 70;
                                    break;
                                case 3:
                                    key = 103;
                                    break;
                                case 4:
                                    key = 79;
                                    break;
                                case 5:
                                    key = 25;
                                    break;
                                default:
                                    key = 34;
                                    break;
                            }
                            chars[position] = (char) (current ^ key);
                            keyIndex++;
                            // Leaves after a single char; the surrounding loop alternates the end
                            // check with one more decode until every position is done.
                            if (charCount != 0) {
                                break;
                            }
                            position = charCount;
                        }
                        // Moves on to the next char of the record.
                        position = keyIndex;
                        decodeNow = 0;
                        continue;
                    }
                    if (charCount <= position) {
                        // Interning makes equal decoded pieces share one String instance.
                        String value = new String(chars).intern();
                        int nextIndex;
                        int nextOffset;
                        switch (pass) {
                            case 0:
                                nextIndex = index + 1;
                                decoded[index] = value;
                                // The next record's length char sits right after this record; if
                                // none is left, the table is published and the initializer ends.
                                nextOffset = start + chunkLength;
                                if (nextOffset < encodedLength) {
                                    chunkLength = encoded.charAt(nextOffset);
                                    break;
                                }
                                pathSegments = decoded;
                                break outer;
                            default:
                                nextIndex = index + 1;
                                decoded[index] = value;
                                // Record end doubles as the offset of the length char: a first
                                // record of 18 chars at 0..17 puts the next length at 18 and that
                                // record at 19.
                                offset = start + chunkLength;
                                if (offset < encodedLength) {
                                    chunkLength = encoded.charAt(offset);
                                    index = nextIndex;
                                    continue outer;
                                }
                                // First source exhausted: switch to the second source with its own
                                // first-record length of 16, and restart at offset 0 through
                                // nextOffset = -1.
                                encoded = "";
                                encodedLength = "".length();
                                chunkLength = '\u0010';
                                nextOffset = -1;
                                break;
                        }
                        index = nextIndex;
                        start = nextOffset + 1;
                        chunk = encoded.substring(start, start + chunkLength);
                        pass = 0;
                        break;
                    }
                    decodeNow = 1;
                }
            }
        }
    }

    /**
     * Package-private, so only code in this package can reach it; the caller's path is appended
     * directly to entry 4.
     */
    static void requestPath(Context context, String path, GameCallback callback) {
        HttpHelper.get(context, GetURL.baseUrl + pathSegments[4] + path, GetAuth.cred(context), new PathResponseHandler(callback));
    }

    public static void activityReward(Context context, GameCallback callback) {
        HttpHelper.get(context, GetURL.baseUrl + pathSegments[7], GetAuth.cred(context), new ActivityRewardHandler(callback));
    }

    /**
     * The index is sent one-based: i = 0 requests suffix 1 and i = 2 requests suffix 3.
     */
    public static void getActivityReward(Context context, int i, GameCallback callback) {
        HttpHelper.get(context, GetURL.baseUrl + pathSegments[24] + (i + 1), GetAuth.cred(context), new GetActivityRewardHandler(callback));
    }

    public static void getFifty(Context context, String str, GameCallback callback) {
        HttpHelper.get(context, GetURL.baseUrl + pathSegments[23] + str, GetAuth.cred(context), new FiftyHandler(callback));
    }

    public static void getGW(Context context, String str, GameCallback callback) {
        HttpHelper.get(context, GetURL.baseUrl + pathSegments[22] + str, GetAuth.cred(context), new GwHandler(callback));
    }

    public static void getGWHint(Context context, int i, GameCallback callback) {
        HttpHelper.get(context, GetURL.baseUrl + pathSegments[8] + i, GetAuth.cred(context), new GwHintHandler(callback));
    }

    public static void getGWInfo(Context context, GameCallback callback) {
        // No URL is built here; the context and callback go to a GwInfoLoader that is handed to
        // GetURL.loadConfig, the same pattern used by the other loader-based methods.
        GetURL.loadConfig(context, new GwInfoLoader(context, callback));
    }

    public static void getGWReward(Context context, String str, GameCallback callback) {
        HttpHelper.get(context, GetURL.baseUrl + pathSegments[20] + str, GetAuth.cred(context), new GwRewardHandler(callback));
    }

    public static void getHtml(Context context, String str, GameCallback callback) {
        HttpHelper.get(context, GetURL.baseUrl + pathSegments[9] + str, GetAuth.cred(context), new HtmlHandler(callback));
    }

    public static void getIPCat(Context context, GameCallback callback) {
        HttpHelper.get(context, GetURL.baseUrl + pathSegments[14], GetAuth.cred(context), new IpCatHandler(callback));
    }

    public static void getJPZCat(Context context, GameCallback callback) {
        HttpHelper.get(context, GetURL.baseUrl + pathSegments[21], GetAuth.cred(context), new JpzCatHandler(callback));
    }

    public static void getLotto(Context context, GameCallback callback) {
        GetURL.loadConfig(context, new LottoLoader(context, callback));
    }

    public static void getLottoHistory(Context context, GameCallback callback) {
        HttpHelper.get(context, GetURL.baseUrl + pathSegments[15], GetAuth.cred(context), new LottoHistoryHandler(callback));
    }

    /**
     * When z is true, entry 17 is appended to str first, so the path becomes entry 16, str, the
     * optional entry 17, entry 19, then str2.
     */
    public static void getQuiz(Context context, String str, String str2, boolean z, GameCallback callback) {
        if (z) {
            str = str + pathSegments[17];
        }
        // QuizHandler is the only handler in this class that is also given the context.
        HttpHelper.get(context, GetURL.baseUrl + pathSegments[16] + str + pathSegments[19] + str2, GetAuth.cred(context), new QuizHandler(callback, context));
    }

    public static void getQuizCat(Context context, GameCallback callback) {
        HttpHelper.get(context, GetURL.baseUrl + pathSegments[0], GetAuth.cred(context), new QuizCatHandler(callback));
    }

    public static void getQuizInfo(Context context, String quiz, GameCallback callback) {
        GetURL.loadConfig(context, new QuizInfoLoader(context, quiz, callback));
    }

    public static void getQuizReward(Context context, String str, int i, GameCallback callback) {
        // Two arguments are joined with entry 10 between them: entry 13, str, entry 10, then i.
        HttpHelper.get(context, GetURL.baseUrl + pathSegments[13] + str + pathSegments[10] + i, GetAuth.cred(context), new QuizRewardHandler(callback));
    }

    public static void getQuizRound(Context context, GameCallback callback) {
        HttpHelper.get(context, GetURL.baseUrl + pathSegments[6], GetAuth.cred(context), new QuizRoundHandler(callback));
    }

    public static void getScratcher(Context context, GameCallback callback) {
        GetURL.loadConfig(context, new ScratcherLoader(context, callback));
    }

    public static void getSlot(Context context, GameCallback callback) {
        GetURL.loadConfig(context, new SlotLoader(context, callback));
    }

    /**
     * Sent as a GET like every other request here, with str appended to entry 1.
     */
    public static void postLotto(Context context, String str, GameCallback callback) {
        HttpHelper.get(context, GetURL.baseUrl + pathSegments[1] + str, GetAuth.cred(context), new PostLottoHandler(callback));
    }

    public static void scratcherPurchase(Context context, String str, int i, GameCallback callback) {
        // Same two-argument shape as the quiz reward request, using entries 3 and 11 around str
        // and i.
        HttpHelper.get(context, GetURL.baseUrl + pathSegments[3] + str + pathSegments[11] + i, GetAuth.cred(context), new ScratcherPurchaseHandler(callback));
    }

    public static void scratcherResult(Context context, String str, GameCallback callback) {
        // Appends str to entry 12 with no separator entry.
        HttpHelper.get(context, GetURL.baseUrl + pathSegments[12] + str, GetAuth.cred(context), new ScratcherResultHandler(callback));
    }

    public static void solveGW(Context context, GameCallback callback) {
        HttpHelper.get(context, GetURL.baseUrl + pathSegments[26], GetAuth.cred(context), new SolveGwHandler(callback));
    }

    public static void tourAns(Context context, String str, int i, GameCallback callback) {
        // Builds entry 5, str, entry 2, then the integer i.
        HttpHelper.get(context, GetURL.baseUrl + pathSegments[5] + str + pathSegments[2] + i, GetAuth.cred(context), new TourAnsHandler(callback));
    }

    public static void tourEnroll(Context context, GameCallback callback) {
        HttpHelper.get(context, GetURL.baseUrl + pathSegments[18], GetAuth.cred(context), new TourEnrollHandler(callback));
    }

    public static void tourGet(Context context, GameCallback callback) {
        // Passes the work to a TourGetLoader through GetURL.loadConfig rather than requesting
        // directly.
        GetURL.loadConfig(context, new TourGetLoader(context, callback));
    }

    public static void tourRank(Context context, GameCallback callback) {
        HttpHelper.get(context, GetURL.baseUrl + pathSegments[25], GetAuth.cred(context), new TourRankHandler(callback));
    }

    public static void wheelInfo(Context context, GameCallback callback) {
        // Passes the work to a WheelInfoLoader through GetURL.loadConfig, as the other
        // loader-based methods do.
        GetURL.loadConfig(context, new WheelInfoLoader(context, callback));
    }
}
