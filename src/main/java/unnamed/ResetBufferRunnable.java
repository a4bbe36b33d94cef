package unnamed;

import com.lorvevex.patternphoto.ChangeImageActivity;

public final class ResetBufferRunnable implements Runnable {

    private ChangeImageActivity activity;

    public ResetBufferRunnable(ChangeImageActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        ChangeImageActivity.resetPending(activity, 0);
        StringBuilder textBuilder = ChangeImageActivity.getTextBuilder(activity);
        if (textBuilder != null) {
            textBuilder.setLength(0);
        }
    }
}
