// Stand-in for androidx.viewpager's ViewPager (not served here): shows one page at a time, with no
// swiping. Showing page N instantiates it through the adapter and destroys the page shown before;
// as with the real one, attaching the adapter or setting the page already shown fires no
// onPageSelected.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter adapter;
    private OnPageChangeListener listener;
    private int currentItem;
    private Object shown;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(PagerAdapter adapter) {
        if (shown != null) {
            this.adapter.destroyItem(this, currentItem, shown);
            shown = null;
        }
        this.adapter = adapter;
        currentItem = 0;
        if (adapter != null && adapter.getCount() > 0) {
            shown = adapter.instantiateItem(this, 0);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        // An out-of-range item is ignored here, whereas androidx clamps it to the first or last
        // page and shows that page.
        if (adapter == null || item == currentItem || item < 0 || item >= adapter.getCount()) {
            return;
        }
        adapter.destroyItem(this, currentItem, shown);
        currentItem = item;
        shown = adapter.instantiateItem(this, item);
        if (listener != null) {
            // Only onPageSelected is called here; androidx also calls onPageScrolled or
            // onPageScrollStateChanged as the page moves.
            listener.onPageSelected(item);
        }
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        this.listener = listener;
    }
}
