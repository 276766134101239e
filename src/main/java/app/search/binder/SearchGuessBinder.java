/*
 * Shows suggested search keywords as outlined tags in a flexbox, capped at two lines. bindItem
 * first adds every tag. A one-shot global layout listener then counts the tags on the first two
 * flex lines and posts a rebuild that keeps only those. Tapping a tag posts a SearchWordEvent and
 * logs an analytics event. guessList, visibleList and shownCount are shared between bindItem and
 * the listener, and the listener reads them at the moment layout runs, not at bind time.
 */
package app.search.binder;

import app.common.Analytics;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.sellavo.play.R;
import com.sellavo.play.arch.utils.DensityUtils;
import com.sellavo.play.arch.view.KipoTextView;
import com.sellavo.play.databinding.BinderSearchGuessBinding;
import com.sellavo.play.model.entity.search.SearchGuess;
import com.google.android.flexbox.FlexLine;
import com.google.android.flexbox.FlexboxLayout;
import com.noober.background.drawable.DrawableCreator;

import java.util.List;

import app.event.SearchWordEvent;
import app.log.LogUtils;
import app.ui.items.ItemBinder;

public class SearchGuessBinder extends ItemBinder<SearchGuess, BinderSearchGuessBinding> {

    private int shownCount;
    private List<String> guessList;
    private List<String> visibleList;

    /**
     * Builds one tag: single-line text ellipsized at the end, 12 by 5 dp padding, and a rounded
     * outline background with a transparent fill. Clicking it posts the tag's text.
     */
    private View createTagView(String tag) {
        //标签tag
        KipoTextView keywordTv = new KipoTextView(getContext());
        keywordTv.setText(tag);
        keywordTv.setPadding(DensityUtils.dp2px(12.0F), DensityUtils.dp2px(5.0F), DensityUtils.dp2px(12.0F), DensityUtils.dp2px(5.0F));
        keywordTv.setGravity(Gravity.CENTER);
        keywordTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        keywordTv.setTextColorId(R.color.text_2level);
        keywordTv.setSingleLine();
        keywordTv.setEllipsize(TextUtils.TruncateAt.END);
        //background
        Drawable drawable = new DrawableCreator.Builder()
                .setCornersRadius(DensityUtils.dp2px(15.0F))
                .setStrokeWidth(1.0F)
                .setStrokeColor(getColor(R.color.outline))
                .setSolidColor(0)
                .build();
        keywordTv.setBackground(drawable);
        keywordTv.setOnClickListener(view -> onTagClick(tag, view));
        return keywordTv;
    }

    private static void onTagClick(String tag, View view) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new SearchWordEvent(tag));
        Analytics.trackEvent("search_result_wantsearch");
    }

    @Override
    public void bindItem(BinderSearchGuessBinding binder, SearchGuess item, int position) {
        // guessList holds the previous item, so SearchGuess has to be a List<String>. An equal
        // list already shown in this view skips the rebuild.
        if (item == null || (item.equals(guessList) && binder.flexboxLayout.getTag() == item)) {
            LogUtils.log("猜你想搜：数据相同，忽略");
            return;
        }
        // Set at the end of a bind, so an item already laid out in this view is not measured again.
        if (item.isLoaded() && binder.flexboxLayout.getTag() == item) {
            LogUtils.log("猜你想搜：已加载，忽略");
            return;
        }
        this.guessList = item;

        // Old tags are cleared before the measuring pass. The listener is registered before the
        // tags are added, so the layout that follows adding them triggers it.
        binder.flexboxLayout.removeAllViews();
        binder.flexboxLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            private void addTags(BinderSearchGuessBinding binder) {
                //重置展示List
                binder.flexboxLayout.removeAllViews();
                for (String keyword : visibleList) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(30.0F));
                    marginLayoutParams.topMargin = DensityUtils.dp2px(8.0F);
                    marginLayoutParams.rightMargin = DensityUtils.dp2px(8.0F);
                    binder.flexboxLayout.addView(createTagView(keyword), marginLayoutParams);
                }
            }

            @Override
            public void onGlobalLayout() {
                // Removed first so it runs once per bind; otherwise every later layout, including
                // the rebuild below, would recount.
                binder.flexboxLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                List<FlexLine> flexLines = binder.flexboxLayout.getFlexLines();
                // Fewer than three lines means everything fits in two, so all tags stay. Example:
                // ten tags laid out as 4, 3 and 3 per line give shownCount 7 and a visible list of
                // the first seven.
                if (flexLines.size() < 3) {
                    //如果只有两行，看名字也知道是全显示出来的
                    shownCount = guessList.size();
                } else {
                    //显示两行
                    shownCount = 0;
                    for (int i = 0; i < 2; i++) {
                        shownCount += flexLines.get(i).getItemCount();
                    }
                }

                // Caps the count so subList never gets an end index past the list size.
                if (shownCount > guessList.size()) {
                    shownCount = guessList.size();
                }
                // subList is a view backed by guessList, not a copy.
                visibleList = guessList.subList(0, shownCount);

                final BinderSearchGuessBinding finalBinder = binder;
                // Posted so the rebuild runs after the current layout pass instead of changing
                // children inside the callback.
                binder.flexboxLayout.post(() -> addTags(finalBinder));
            }
        });

        // All tags are added first so FlexboxLayout can measure how many fit on each line; the
        // listener then trims them.
        for (String keyword : guessList) {
            ViewGroup.MarginLayoutParams marginLayoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dp2px(30.0F));
            marginLayoutParams.topMargin = DensityUtils.dp2px(8.0F);
            marginLayoutParams.rightMargin = DensityUtils.dp2px(8.0F);
            binder.flexboxLayout.addView(createTagView(keyword), marginLayoutParams);
        }
        // Marked after the tags are added. Later binds of this item to the same view then return early.
        item.setLoaded(true);
        binder.flexboxLayout.setTag(item);
    }

    @Override
    public BinderSearchGuessBinding createBinding(ViewGroup parent) {
        return BinderSearchGuessBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }
}
