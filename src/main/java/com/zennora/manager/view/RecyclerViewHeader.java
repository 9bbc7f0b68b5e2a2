package com.zennora.manager.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

/**
 * A header laid out over the top of a RecyclerView (its sibling in a frame-like parent).
 * attachTo pushes the list's first row down by the header's height and moves the header with the
 * list, so it scrolls away above the first row.
 */
public class RecyclerViewHeader extends LinearLayout {
    private RecyclerView recyclerView;
    /** The height the first row is pushed down by. */
    private int offset;

    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachTo(RecyclerView list) {
        recyclerView = list;
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = offset;
                }
            }
        });
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                follow();
            }
        });
        // After every layout: a new header height moves the first row, new rows move the header.
        list.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getHeight() != offset) {
                    offset = getHeight();
                    recyclerView.invalidateItemDecorations();
                }
                follow();
            }
        });
    }

    /** Right above the first row, or out of sight once that row has scrolled away. */
    private void follow() {
        View first = recyclerView.getChildCount() > 0 ? recyclerView.getChildAt(0) : null;
        if (first == null) {
            setTranslationY(0);
        } else if (recyclerView.getChildAdapterPosition(first) == 0) {
            int top = recyclerView.getLayoutManager().getDecoratedTop(first);
            setTranslationY(recyclerView.getTop() + top - getTop());
        } else {
            setTranslationY(-getHeight());
        }
    }
}
