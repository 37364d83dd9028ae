package com.lanrelin.app.jiangtan.framework.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import java.util.List;

/** A text cut to a few lines that a tap opens in full and closes again. */
public class ExpandableTextView extends AppCompatTextView {
    private static final int COLLAPSED_LINES = 4;
    private boolean expanded;
    private List<Boolean> states;
    private int position;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            expanded = !expanded;
            if (states != null) states.set(position, expanded);
            applyState();
        });
        applyState();
    }

    /** Shows content in the state that states keeps for position, a list row's index. */
    public void setContent(String content, List<Boolean> states, int position) {
        this.states = states;
        this.position = position;
        while (states.size() <= position) states.add(false);
        expanded = states.get(position);
        setText(content);
        applyState();
    }

    private void applyState() {
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        setEllipsize(expanded ? null : TextUtils.TruncateAt.END);
    }
}
