package org.eldatia.mintlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class imagePuzzle extends RelativeLayout {

    private String imageId;
    private String title;

    private String scorePrefix;
    private String loadingText;
    private String errorText;
    private String resultUrl;
    private String secondaryText;
    private String hintText;
    private int columns;
    private int rows;
    private TextView resultView;
    private ImageView imageView;
    private TextView statusText;
    private ProgressBar progressBar;
    private View shuffleButton;
    private TextView scoreView;
    private LayoutInflater inflater;
    private Handler handler;
    private Thread loaderThread;
    private ipListener listener;
    private CountDownTimer countdownTimer;
    private Runnable startTask;
    private Runnable loadTask;
    private Runnable endTask;

    private ArrayList<Bitmap> bitmaps;
    private Bitmap composedBitmap;
    private List<View> cells;
    private List<Integer> shuffledIndexes;
    private int emptyIndex;
    private int score;
    private int cellWidth;
    private int cellHeight;
    private int gridHeight;
    private int cellLayoutRes;
    private int cellLayoutId;
    private int timeLimit;
    private int backgroundColor;
    private int containerWidth;

    private String resultImage;
    private String sessionTag;
    private String token;
    private boolean ready;
    private boolean locked;
    private boolean running;
    private boolean fixedHeight;


    public void callNet(int type) {
        if(type == 1){
            fetchImages();
        }else if(type == 2){
            submitScore();
        }
    }


    private static final String[] STRINGS;

    // Decodes the XOR-obfuscated string table.
    static {
        String[] decoded = new String[9];
        String source = "";
        int sourceLength = "".length();
        char chunkLength = '\u0004';
        int count = 0;
        int offset = -1;
        outer: while (true) {
            if (sourceLength == 0) { STRINGS = decoded; break; } // the table is empty here: its entries stay null
            int start = offset + 1;
            String chunk = source.substring(start, start + chunkLength);
            int stage = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int pending;
                if (charCount <= 1) {
                    pending = 1;
                } else {
                    pending = 0;
                }
                while (true) {
                    if (pending != 0) {
                        int position = index;
                        while (true) {
                            char current = chars[index];
                            int key;
                            switch (position % 7) {
                                case 0:
                                    key = 127;
                                    break;
                                case 1:
                                    key = 8;
                                    break;
                                case 2:
                                    key = 53;
                                    break;
                                case 3:
                                    key = 58;
                                    break;
                                case 4:
                                    key = 15;
                                    break;
                                case 5:
                                    key = 43;
                                    break;
                                default:
                                    key = 28;
                                    break;
                            }
                            chars[index] = (char) (current ^ key);
                            position++;
                            if (charCount != 0) {
                                break;
                            }
                            index = charCount;
                        }
                        index = position;
                        pending = 0;
                        continue;
                    }
                    if (charCount <= index) {
                        String value = new String(chars).intern();
                        int nextCount;
                        int next;
                        switch (stage) {
                            case 0:
                                nextCount = count + 1;
                                decoded[count] = value;
                                next = start + chunkLength;
                                if (next < sourceLength) {
                                    chunkLength = source.charAt(next);
                                    break;
                                }
                                STRINGS = decoded;
                                break outer;
                            default:
                                nextCount = count + 1;
                                decoded[count] = value;
                                offset = start + chunkLength;
                                if (offset < sourceLength) {
                                    chunkLength = source.charAt(offset);
                                    count = nextCount;
                                    continue outer;
                                }
                                source = "";
                                sourceLength = "".length();
                                chunkLength = '\u000e';
                                next = -1;
                                break;
                        }
                        count = nextCount;
                        start = next + 1;
                        chunk = source.substring(start, start + chunkLength);
                        stage = 0;
                        break;
                    }
                    pending = 1;
                }
            }
        }
    }

    public imagePuzzle(Context context) {
        super(context);
    }

    // Static accessors used by the listener and task classes of this package.
    static Runnable getStartTask(imagePuzzle puzzle) {
        return puzzle.startTask;
    }

    static String getHintText(imagePuzzle puzzle) {
        return puzzle.hintText;
    }

    static boolean isRunning(imagePuzzle puzzle) {
        return puzzle.running;
    }

    static void invokeComputeLayout(imagePuzzle puzzle) {
        puzzle.computeLayout();
    }

    static String getTitle(imagePuzzle puzzle) {
        return puzzle.title;
    }

    static int setColumns(imagePuzzle puzzle, int columns) {
        puzzle.columns = columns;
        return columns;
    }

    static String setToken(imagePuzzle puzzle, String token) {
        puzzle.token = token;
        return token;
    }

    static ArrayList<Bitmap> setBitmaps(imagePuzzle puzzle, ArrayList<Bitmap> bitmaps) {
        puzzle.bitmaps = bitmaps;
        return bitmaps;
    }

    static void invokeShuffleCells(imagePuzzle puzzle) {
        puzzle.shuffleCells();
    }

    static boolean setLocked(imagePuzzle puzzle, boolean locked) {
        puzzle.locked = locked;
        return locked;
    }

    static int setEmptyIndex(imagePuzzle puzzle, int emptyIndex) {
        puzzle.emptyIndex = emptyIndex;
        return emptyIndex;
    }

    static Bitmap getComposedBitmap(imagePuzzle puzzle) {
        return puzzle.composedBitmap;
    }

    static String setResultImage(imagePuzzle puzzle, String resultImage) {
        puzzle.resultImage = resultImage;
        return resultImage;
    }

    static boolean setReady(imagePuzzle puzzle, boolean ready) {
        puzzle.ready = ready;
        return ready;
    }

    static int getCellWidth(imagePuzzle puzzle) {
        return puzzle.cellWidth;
    }

    static int setTimeLimit(imagePuzzle puzzle, int timeLimit) {
        puzzle.timeLimit = timeLimit;
        return timeLimit;
    }

    static String setSessionTag(imagePuzzle puzzle, String sessionTag) {
        puzzle.sessionTag = sessionTag;
        return sessionTag;
    }

    static boolean setRunning(imagePuzzle puzzle, boolean running) {
        puzzle.running = running;
        return running;
    }

    static int setRows(imagePuzzle puzzle, int rows) {
        puzzle.rows = rows;
        return rows;
    }

    static TextView getResultView(imagePuzzle puzzle) {
        return puzzle.resultView;
    }

    static void invokeShowStatus(imagePuzzle puzzle, boolean visible) {
        puzzle.showStatus(visible);
    }

    static String getSecondaryText(imagePuzzle puzzle) {
        return puzzle.secondaryText;
    }

    static void invokeAddScore(imagePuzzle puzzle, int points) {
        puzzle.addScore(points);
    }

    static int setContainerWidth(imagePuzzle puzzle, int containerWidth) {
        puzzle.containerWidth = containerWidth;
        return containerWidth;
    }

    static void invokeSubmitScore(imagePuzzle puzzle) {
        puzzle.submitScore();
    }

    static boolean isLocked(imagePuzzle puzzle) {
        return puzzle.locked;
    }

    static ipListener getListener(imagePuzzle puzzle) {
        return puzzle.listener;
    }

    static ImageView getImageView(imagePuzzle puzzle) {
        return puzzle.imageView;
    }

    static TextView getStatusText(imagePuzzle puzzle) {
        return puzzle.statusText;
    }

    static ArrayList<Bitmap> getBitmaps(imagePuzzle puzzle) {
        return puzzle.bitmaps;
    }

    static Runnable getEndTask(imagePuzzle puzzle) {
        return puzzle.endTask;
    }

    static int getEmptyIndex(imagePuzzle puzzle) {
        return puzzle.emptyIndex;
    }

    static int getRows(imagePuzzle puzzle) {
        return puzzle.rows;
    }

    static CountDownTimer getCountdownTimer(imagePuzzle puzzle) {
        return puzzle.countdownTimer;
    }

    static boolean isReady(imagePuzzle puzzle) {
        return puzzle.ready;
    }

    static void invokeFetchImages(imagePuzzle puzzle) {
        puzzle.fetchImages();
    }

    static List<View> getCells(imagePuzzle puzzle) {
        return puzzle.cells;
    }

    static String getImageId(imagePuzzle puzzle) {
        return puzzle.imageId;
    }

    static int getColumns(imagePuzzle puzzle) {
        return puzzle.columns;
    }

    static int getCellHeight(imagePuzzle puzzle) {
        return puzzle.cellHeight;
    }

    static void invokeBuildGrid(imagePuzzle puzzle) {
        puzzle.buildGrid();
    }

    static List<Integer> getShuffledIndexes(imagePuzzle puzzle) {
        return puzzle.shuffledIndexes;
    }

    static ProgressBar getProgressBar(imagePuzzle puzzle) {
        return puzzle.progressBar;
    }

    static Handler getPuzzleHandler(imagePuzzle puzzle) {
        return puzzle.handler;
    }

    static String getResultUrl(imagePuzzle puzzle) {
        return puzzle.resultUrl;
    }

    private void setupViews() {
        inflater = LayoutInflater.from(getContext());
        handler = new Handler();

        startTask = new ImagePuzzleRunnable(this);
        loadTask = new LoadRunnable(this);
        endTask = new EndRunnable(this);

        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));

        shuffleButton.setOnClickListener(new ShuffleClickListener(this));
    }

    private void startCountdown() {
        progressBar.setMax(timeLimit);
        progressBar.setProgress(timeLimit);
        countdownTimer = new GameCountdownTimer(this, timeLimit, 1000L);
        countdownTimer.start();
    }

    private void computeLayout() {
        int totalHeight = getMeasuredHeight();
        cellWidth = containerWidth / columns;

        if (cellWidth * rows < totalHeight) {
            gridHeight = cellWidth * rows;
            cellHeight = cellWidth;
            setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, gridHeight));
            fixedHeight = true;
            listener.layoutHeight(gridHeight);
        } else {
            gridHeight = getMeasuredHeight();
            cellHeight = gridHeight / rows;
            fixedHeight = false;
        }
    }

    private void fetchImages() {
        GetURL.loadConfig(getContext(), new ImageListCallback(this));
    }

    private void buildGrid() {
        running = true;
        boolean stopEarly = GetAuth.resetToggle;
        listener.onLocked(true);
        ready = false;
        locked = true;
        showStatus(true);
        emptyIndex = 0;
        cells = new ArrayList<>();
        shuffledIndexes = new ArrayList<>();
        int cellCount = rows * columns;
        int i = 0;
        while (i < cellCount) {
            shuffledIndexes.add(i);
            i++;
            if (stopEarly) {
                break;
            }
        }
        removeAllViews();
        if (bitmaps != null) {
            Iterator<Bitmap> iterator = bitmaps.iterator();
            while (iterator.hasNext()) {
                iterator.next().recycle();
                if (stopEarly) {
                    break;
                }
            }
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(cellWidth, cellHeight);
        int row = 0;
        while (row < rows) {
            params.topMargin = cellHeight * row;
            int column = 0;
            while (column < columns) {
                int index = columns * row + column;
                View cell = inflater.inflate(cellLayoutRes, null);
                RelativeLayout container = cell.findViewById(cellLayoutId);
                params.leftMargin = cellWidth * column;
                container.setLayoutParams(params);
                cells.add(cell);
                addView(cell);
                if (index == emptyIndex) {
                    cell.setVisibility(View.GONE);
                }
                cell.setOnClickListener(createCellClickListener(index));
                column++;
                if (stopEarly) {
                    break;
                }
            }
            row++;
            if (stopEarly) {
                break;
            }
        }
        listener.onFoundImage(resultImage);
    }

    private void shuffleCells() {
        Collections.shuffle(shuffledIndexes);
        List<Float> xPos = new ArrayList<>();
        List<Float> yPos = new ArrayList<>();
        for (int i = 0; i < cells.size(); i++) {
            View cell = cells.get(shuffledIndexes.indexOf(i));
            xPos.add(cell.getX());
            yPos.add(cell.getY());
        }
        for (int i = 0; i < cells.size(); i++) {
            View cell = cells.get(i);
            cell.setX(xPos.get(i));
            cell.setY(yPos.get(i));
        }
        emptyIndex = shuffledIndexes.indexOf(0);
        setVisibility(View.VISIBLE);
        resultView.setVisibility(View.GONE);
        locked = false;
        startCountdown();
    }

    private View.OnClickListener createCellClickListener(int index) {
        return new PuzzleTileListener(this, index);
    }

    private void addScore(int points) {
        score += points;
        scoreView.setText((scorePrefix == null ? DataParse.getStr(getContext(), STRINGS[6], null) : scorePrefix) + " " + score);
        if(score != 0) listener.onResult(score);
    }

    private void submitScore() {
        statusText.setText(title == null ? STRINGS[7] : title);
        String base64 = Base64.encodeToString(
                CryptoUtil.encrypt(
                        PreferenceManager
                                .getDefaultSharedPreferences(
                                        getContext()
                                                .getApplicationContext()
                                )
                                .getString(STRINGS[0], null),
                        token + "" + sessionTag, false)
                        .getBytes(StandardCharsets.UTF_8),
                Base64.DEFAULT
        ).replace("", "");
        HashMap<String, String> body = new HashMap<>();
        body.put(STRINGS[5], base64);
        HttpClient.postForm(getContext(), GetURL.baseUrl + STRINGS[1], body, GetAuth.cred(getContext()), false, new SubmitCallback(this));
    }

    private void showStatus(boolean visible) {
        if (visible) {
            progressBar.setVisibility(View.VISIBLE);
            String text = loadingText;
            if (text == null) {
                text = DataParse.getStr(getContext(), STRINGS[8], null);
            }
            statusText.setText(text);
            return;
        }
        progressBar.setVisibility(View.GONE);
        String text = errorText;
        if (text == null) {
            text = DataParse.getStr(getContext(), STRINGS[4], null);
        }
        statusText.setText(text);
    }

    public void init(String imageResultId, int rows, int columns, TextView resultView, ImageView imageView, TextView statusText, ProgressBar progressBar, View shuffleButton, TextView scoreView, int cellLayoutRes, int imageViewId, ipListener listener) {
        imageId = imageResultId;
        this.rows = rows;
        this.columns = columns;
        this.resultView = resultView;
        this.imageView = imageView;
        this.statusText = statusText;
        this.progressBar = progressBar;
        this.shuffleButton = shuffleButton;
        this.scoreView = scoreView;
        this.listener = listener;
        this.cellLayoutRes = cellLayoutRes;
        this.cellLayoutId = imageViewId;
        addScore(0);
        setupViews();
    }

    public void localize(String title, String loadingText, String errorText, String scorePrefix, String resultUrl, String hintText, String secondaryText) {
        this.title = title;
        this.loadingText = loadingText;
        this.errorText = errorText;
        this.scorePrefix = scorePrefix;
        this.resultUrl = resultUrl;
        this.hintText = hintText;
        this.secondaryText = secondaryText;
    }

    public void onDestroy() {
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                bitmap.recycle();
            }
        }
        if (loaderThread != null && loaderThread.isAlive()) {
            loaderThread.interrupt();
        }
        locked = true;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    public void scaleCenterCrop(Bitmap bitmap) {
        boolean stopEarly = GetAuth.resetToggle;
        Bitmap result;
        if (fixedHeight) {
            result = Bitmap.createScaledBitmap(bitmap, containerWidth, gridHeight, true);
            Canvas canvas = new Canvas(result);
            Bitmap tile = Bitmap.createBitmap(cellWidth, cellHeight, Bitmap.Config.ARGB_8888);
            tile.eraseColor(backgroundColor == 0 ? Color.parseColor(STRINGS[3]) : backgroundColor);
            canvas.drawBitmap(tile, 0.0f, 0.0f, null);
            tile.recycle();
            if (!stopEarly) {
                composedBitmap = result;
                loaderThread = new Thread(loadTask);
                loaderThread.start();
                return;
            }
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scale = Math.max((float) containerWidth / width, (float) gridHeight / height);
        float dw = width * scale;
        float dh = height * scale;
        float left = (containerWidth - dw) / 2.0f;
        float top = (gridHeight - dh) / 2.0f;
        RectF dest = new RectF(left, top, left + dw, top + dh);
        result = Bitmap.createBitmap(containerWidth, gridHeight, bitmap.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, null, dest, null);
        Bitmap tile = Bitmap.createBitmap(cellWidth, cellHeight, Bitmap.Config.ARGB_8888);
        tile.eraseColor(backgroundColor == 0 ? Color.parseColor(STRINGS[2]) : backgroundColor);
        canvas.drawBitmap(tile, 0.0f, 0.0f, null);
        tile.recycle();
        composedBitmap = result;
        loaderThread = new Thread(loadTask);
        loaderThread.start();
    }

    public void setBgcolor(int color) {
        backgroundColor = color;
    }
}
