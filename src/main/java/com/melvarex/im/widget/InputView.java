/*
 * A chat input bar that switches between typing, hold-to-record voice, the emoji panel and the
 * extra-functions panel, and grows with the typed text. onFinishInflate binds the views and wires
 * three paths. Clicks toggle the voice, emoji and add flags and report them to the
 * OnInputViewListener. Touches on the record button report press progress and cancellation. A
 * TextWatcher resizes the wrapper and edit box by line count. The flags persist across clicks
 * until clicks or clearEmojiAddMoreFuncState reset them.
 */
package com.melvarex.im.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvarex.im.R;
import com.melvarex.im.listener.OnInputViewListener;

public class InputView extends LinearLayout implements View.OnClickListener {

    private InputMethodManager mInputManager;
    private LinearLayout mWrapperLayout;
    private FrameLayout mFlVoice;
    private FrameLayout mFlEmoji;
    private FrameLayout mFlAdd;
    private EditText mEtContent;
    private ImageView mIvVoice;
    private ImageView mIvEmoji;
    private ImageView mIvAdd;
    private TextView mTvRecord;
    private TextView mTvSend;
    /**
     * Mode flags toggled by onClick. voiceReady decides whether the record button or the edit box
     * is shown.
     */
    private boolean voiceReady;
    private boolean emojiReady;
    private boolean addReady;
    /**
     * Last computed wrapper height, restored when leaving voice mode. It stays 0 until
     * afterTextChanged first runs.
     */
    private int mTempEtHeight;
    /**
     * Height added for each extra line. -1 means not yet measured; once measured it is reused.
     */
    private int mLineTextHeight = -1;
    private Resources mResources;
    /**
     * mHeight48 is the single-line wrapper height and mHeight32 the single-line edit box height.
     */
    private int mHeight48;
    private int mHeight32;

    public void setOnInputViewListener(OnInputViewListener onInputViewListener) {
        mOnInputViewListener = onInputViewListener;
    }

    private OnInputViewListener mOnInputViewListener;

    public InputView(Context context) {
        this(context,null);
    }

    public InputView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public InputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mInputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mResources = context.getResources();
        mHeight48 = mResources.getDimensionPixelOffset(R.dimen.min_click);
        mHeight32 = mResources.getDimensionPixelOffset(R.dimen.input_bar_height);
        inflate(context,R.layout.view_im_input,this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mWrapperLayout = (LinearLayout) findViewById(R.id.ll_wrapper);
        mFlVoice = (FrameLayout) findViewById(R.id.fl_voice);
        mFlEmoji = (FrameLayout) findViewById(R.id.fl_emoji);
        mFlAdd = (FrameLayout) findViewById(R.id.fl_add);
        mTvRecord = (TextView) findViewById(R.id.tv_record);
        mTvSend = (TextView) findViewById(R.id.tv_send);
        mEtContent = (EditText) findViewById(R.id.et_content);
        mIvAdd = (ImageView) findViewById(R.id.iv_add);
        mIvEmoji = (ImageView) findViewById(R.id.iv_emoji);
        mIvVoice = (ImageView) findViewById(R.id.iv_voice);

        mFlVoice.setOnClickListener(this);
        mFlEmoji.setOnClickListener(this);
        mFlAdd.setOnClickListener(this);
        mTvSend.setOnClickListener(this);
        mTvRecord.setOnClickListener(this);
        mEtContent.setOnClickListener(this);

        mTvRecord.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false without a listener leaves the gesture unhandled.
                if (mOnInputViewListener == null){
                    return false;
                }
                boolean cancle = false;
                // Y is relative to the button's top, so a finger more than 10 px above it marks
                // the recording as cancelled. For example, y = -25 sets cancle.
                if (event.getY() < -10){
                    cancle = true;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mOnInputViewListener.onRecording(cancle,false);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        mOnInputViewListener.onRecording(cancle,false);
                        break;
                    case MotionEvent.ACTION_UP:
                        // The second argument is true only on ACTION_UP or ACTION_CANCEL, when the press ends.
                        mOnInputViewListener.onRecording(cancle,true);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        mOnInputViewListener.onRecording(true,true);
                        break;
                }

                // Consuming the event keeps the move and up events coming to this listener.
                return true;
            }
        });

        //动态改变EittText的位置
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                Log.i("melvarex","beforeTextChanged after "+after+" start "+start);
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                Log.i("melvarex","onTextChanged before "+before+" start "+start);
            }

            @SuppressWarnings("ResourceType")
            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text swaps the add icon for the send button.
                if (!TextUtils.isEmpty(s.toString())) {
                    mIvAdd.setVisibility(GONE);
                    mTvSend.setVisibility(VISIBLE);
                } else {
                    mIvAdd.setVisibility(VISIBLE);
                    mTvSend.setVisibility(GONE);
                }

                // These casts rely on the wrapper sitting in a LinearLayout and the edit box in a
                // RelativeLayout.
                LayoutParams layoutParamsWrapper = (LayoutParams) mWrapperLayout.getLayoutParams();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mEtContent.getLayoutParams();

                // Clamped to 1 through MAX_INPUT_LINE, so beyond 8 lines the bar stops growing.
                int lines = mEtContent.getLineCount();
                if (lines <= 1){
                    lines = 1;
                }
                else if (lines >= MAX_INPUT_LINE){
                    lines = MAX_INPUT_LINE;
                }

                // Measured once, from the text present at the first change.
                if (mLineTextHeight <= 0){
                    getTextHeight(s.toString());
                }
                if (lines == 1){
                    mTempEtHeight = mHeight48;
                    layoutParamsWrapper.height = mTempEtHeight;
                    layoutParams.height = mHeight32;
                } else {
                    // For example, mHeight48 = 96, mLineTextHeight = 40 and 3 lines give a wrapper
                    // of 96 + 80 = 176 px and an edit box of mHeight32 + 80.
                    mTempEtHeight = mHeight48+mLineTextHeight*(lines-1);
                    layoutParamsWrapper.height = mTempEtHeight;
                    layoutParams.height = mHeight32+mLineTextHeight*(lines-1);
                }

                mWrapperLayout.setLayoutParams(layoutParamsWrapper);
                mEtContent.setLayoutParams(layoutParams);

            }
        });
        // Setting text and then clearing it fires afterTextChanged twice. The first run measures
        // line height on non-empty text and sets mTempEtHeight. The second leaves the box empty,
        // with the add icon shown and send hidden.
        mEtContent.setText("请输入");
        mEtContent.setText("");
    }


    /**
     * 切换语音、表情、更多功能和输入框状态，并调整输入区域的显示与高度
     * @param v
     */
    @Override
    public void onClick(View v) {
        // With no listener set, clicks change no state at all.
        if (mOnInputViewListener == null){
            return;
        }
        int id = v.getId();
        if (id == R.id.fl_voice) {
            voiceReady = !voiceReady;
            if (voiceReady){
                mIvVoice.setImageResource(R.drawable.im_keyboard_selector);
            } else {

                mIvVoice.setImageResource(R.drawable.im_audio_toggle_selector);
            }
            mOnInputViewListener.onVoice(voiceReady);
        } else if (id == R.id.fl_emoji) {
            // Opening emoji, add, the edit box or send always leaves voice mode.
            voiceReady = false;
            emojiReady = !emojiReady;
            if (emojiReady){
                mIvEmoji.setImageResource(R.drawable.im_keyboard_selector);
            } else {

                mIvEmoji.setImageResource(R.drawable.im_emotion_toggle_selector);
            }
            mOnInputViewListener.onEmoji(emojiReady);
        } else if (id == R.id.fl_add) {
            voiceReady = false;
            addReady = !addReady;
            // Add only toggles its flag and reports it; no icon changes here.
            mOnInputViewListener.onAdd(addReady);
        } else if (id == R.id.et_content) {
            voiceReady = false;
            emojiReady = false;
            addReady = false;
            mOnInputViewListener.onEdit();
        } else if (id == R.id.tv_send) {
            voiceReady = false;
            emojiReady = false;
            addReady = false;
            // The text is passed as it is; the box is not cleared here.
            mOnInputViewListener.onSend(mEtContent.getText().toString());
        }

        if (voiceReady) {
            mTvRecord.setVisibility(VISIBLE);
            // INVISIBLE rather than GONE keeps the edit box's place in the layout while the record
            // button shows.
            mEtContent.setVisibility(INVISIBLE);
            mEtContent.clearFocus();
            LayoutParams layoutParamsWrapper = (LayoutParams) mWrapperLayout.getLayoutParams();
            // Voice mode collapses the bar to one line, whatever text is typed.
            layoutParamsWrapper.height = mHeight48;
            mWrapperLayout.setLayoutParams(layoutParamsWrapper);
        } else {
            mTvRecord.setVisibility(GONE);
            mEtContent.setVisibility(VISIBLE);
            mEtContent.requestFocus();
            LayoutParams layoutParamsWrapper = (LayoutParams) mWrapperLayout.getLayoutParams();
            // Falls back to the single-line height while mTempEtHeight is still 0.
            layoutParamsWrapper.height = mTempEtHeight == 0 ? mHeight48 : mTempEtHeight;
            mWrapperLayout.setLayoutParams(layoutParamsWrapper);
        }
    }


    private void getTextHeight(String text) {

        TextPaint paint = mEtContent.getPaint();
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        // The bounding-box height of the text plus the space dimension. If the text has no glyphs,
        // the height is 0 and only the space remains.
        mLineTextHeight = rect.height() + mResources.getDimensionPixelOffset(R.dimen.space);
    }

    public EditText getEidtText(){
        return mEtContent;
    }

    public FrameLayout getEmojiFrameLayout(){
        return mFlEmoji;
    }

    public FrameLayout getAddMoreFuncFrameLayout(){
        return mFlAdd;
    }

    public String getInputContent(){
        return mEtContent.getText().toString();
    }

    /**
     * Resets only the flags, with no icon change or callback, so the next emoji or add tap toggles
     * that flag back to true.
     */
    public void clearEmojiAddMoreFuncState(){
        emojiReady = false;
        addReady = false;
    }

    private static final int MAX_INPUT_LINE = 8 ;
}
