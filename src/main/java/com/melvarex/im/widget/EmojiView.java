/*
 * An emoji picker that pages emojis through a ViewPager, 32 per page in an 8 by 4 grid, with a row
 * of gray dots and one moving indicator dot. The constructor loads the emoji list from parallel
 * resource arrays and derives each row's height from a stored keyboard height. onFinishInflate
 * relies on both. It splits the list into pages, builds one RecyclerView page and one dot per
 * page, and wires the pager. Taps on any page are relayed to the OnEmojieListener.
 */
package com.melvarex.im.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.melvarex.im.R;
import com.melvarex.im.adapter.EmojiAdapter;
import com.melvarex.im.bean.Emoji;
import com.melvarex.im.utils.ImSpUtils;

import java.util.ArrayList;
import java.util.List;

public class EmojiView extends LinearLayout{

    private ViewPager mViewPager;
    private LinearLayout mPointWrapper;
    /**
     * Requires an Activity context, because the constructor's cast throws ClassCastException
     * otherwise.
     */
    private Activity mContext;
    /**
     * Page views built up front, one per page and index-aligned with pager positions. The
     * PagerAdapter only attaches and detaches them.
     */
    private List<View> mViewList = new ArrayList<>();
    private List<Emoji> mEmojiList = new ArrayList<>();
    private View mPointView;
    /**
     * Row height given to every EmojiAdapter. It is 0 when the stored keyboard height cannot be
     * read.
     */
    private int mItemHeight;
    private OnEmojieListener mOnEmojieListener;

    public void setOnEmojieListener(OnEmojieListener onEmojieListener) {
        mOnEmojieListener = onEmojieListener;
    }

    public EmojiView(Context context) {
        this(context, null);
    }

    public EmojiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = (Activity) context;
        inflate(context, R.layout.im_view_emoji, this);
        // Must run before onFinishInflate, which sizes the pages from mEmojiList.
        initData();

        try {
            int height = (int) ImSpUtils.get(mContext,"SOFT_KB_HEIGHT");
            int heightInputBar = mContext.getResources().getDimensionPixelOffset(R.dimen.input_bar_height);
            // For example, a stored height of 800 px and an input bar of 96 px give (800 - 192) /
            // 4 = 152 px per row.
            mItemHeight = (height-heightInputBar*2)/ROW;//软键盘高度-2倍InputbarHeight，按行均分
        } catch (Exception e) {
            // Any failure reading or casting the stored value falls back to 0 instead of aborting
            // construction.
            mItemHeight = 0;
        }

    }


    public void initData() {
        // The three arrays are looked up by name at runtime and must be parallel, so index i of
        // each describes the same emoji.
        String[] names = mContext.getResources().getStringArray(mContext.getResources().getIdentifier("tab_one_emoji_file_name", "array", mContext.getPackageName()));
        int[] codes = mContext.getResources().getIntArray(mContext.getResources().getIdentifier("tab_one_emoji_code", "array", mContext.getPackageName()));
        TypedArray typedArray = mContext.getResources().obtainTypedArray(mContext.getResources().getIdentifier("tab_one_emoji_res", "array", mContext.getPackageName()));

        // Only codes and the resource array are compared. names must hold at least codes.length
        // entries, or the loop throws ArrayIndexOutOfBoundsException.
        if (codes.length != typedArray.length()){
            throw new RuntimeException("Emoji resource init fail.");
        }

        for (int i = -1; ++i < codes.length;){
            Emoji emoji = new Emoji();
            emoji.code = codes[i];
            // A missing resource id yields -1.
            emoji.res = typedArray.getResourceId(i, -1);
            emoji.name = names[i];
            mEmojiList.add(emoji);
        }

        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mPointWrapper = (LinearLayout) findViewById(R.id.rl_wrapper);
        mPointView = findViewById(R.id.view_point);
        mViewPager = (ViewPager) findViewById(R.id.vp);

        //ViewPaper一个页面限制最多32个Emoji;
        int pageCount;
        // Ceiling of size / 32. For example, 70 emojis give 70 % 32 = 6, so 2 + 1 = 3 pages, while
        // 64 give exactly 2. An empty list gives 0 pages and no dots.
        if (mEmojiList.size() % (COLUM*ROW) == 0){
            pageCount = mEmojiList.size()/(COLUM*ROW);
        } else {
            pageCount = mEmojiList.size()/(COLUM*ROW)+1;
        }

        for (int i = -1; ++i < pageCount;){
            //为viewPaper生成相应个数的点
            View pointView = new View(mContext);
            pointView.setBackgroundResource(R.drawable.im_shap_point_gray);
            mPointWrapper.addView(pointView);
            // Resolves to LinearLayout.LayoutParams, which holds because mPointWrapper is a
            // LinearLayout and addView has just attached them.
            LayoutParams layoutParams = (LayoutParams) pointView.getLayoutParams();
            int length = getResources().getDimensionPixelOffset(R.dimen.block);
            layoutParams.width = length;
            layoutParams.height = length;
            if (i != 0){
                // Each dot is block wide, and every dot after the first has a block-wide gap, so
                // dot i starts at 2 * i * block. onPageScrolled relies on this spacing.
                layoutParams.leftMargin = length;
            }
            pointView.setLayoutParams(layoutParams);
        }

        for (int i = -1; ++i < pageCount;){
            View view = inflate(mContext,R.layout.fragment_im_emoji,null);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext,COLUM));
            List<Emoji> list = new ArrayList<>();
            for (int j = -1; ++j < mEmojiList.size();){
                // Page i keeps indices 32 * i through 32 * i + 31. With 70 emojis, page 2 gets 64
                // to 69, six items.
                if (j < ((i+1)*(COLUM*ROW)) && j >= i*(COLUM*ROW)) {
                    list.add(mEmojiList.get(j));
                }
            }

            EmojiAdapter adapter = new EmojiAdapter(mContext,mItemHeight,list);
            // Each page's adapter relays to the same outer listener, read at tap time.
            adapter.setOnEmojiAdapterListener(new EmojiAdapter.OnEmojiAdapterListener() {
                @Override
                public void onItemclick(Emoji emoji) {
                    if (mOnEmojieListener != null){
                        mOnEmojieListener.onEmojiClick(emoji);
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            mViewList.add(view);
        }

        //Viewpaper 设置适配器
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mViewList.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Attaches the prebuilt page and returns it as the key, which isViewFromObject
                // matches by identity.
                container.addView(mViewList.get(position));
                return mViewList.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView(mViewList.get(position));
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });

        //添加哟页面切换时间,只处理移动的点
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //根据滑动进度移动指示点
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mPointView.getLayoutParams();
                int length = getResources().getDimensionPixelOffset(R.dimen.block);
                // For example, position 1 scrolled halfway (offset 0.5) gives 1.5 * 2 * block = 3
                // * block, midway between dot 1 at 2 * block and dot 2 at 4 * block.
                int left = (int) ((position + positionOffset) * 2 * length);
                // The cast needs mPointView's parent in the layout to be a RelativeLayout.
                params.leftMargin = left;
                mPointView.setLayoutParams(params);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });

    }


    public interface OnEmojieListener{
        void onEmojiClick(Emoji emoji);
    }

    /**
     * COLUM * ROW = 32 emojis per page, and COLUM is also the grid span.
     */
    public static final int COLUM = 8;//列
    public static final int ROW = 4;//行
}
