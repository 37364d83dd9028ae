/*
 * A square upload slot for one side of an ID card. It starts with an add button whose icon comes
 * from the label attribute, and forwards taps on that button to the OnAddImageClickListener. Once
 * setImageSelected is called, it switches to the chosen picture with a delete button. Deleting
 * returns it to the add state, and getPath reports the chosen path or null.
 */
package com.lanrelin.app.jiangtan.museum.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.lanrelin.app.jiangtan.framework.widget.SquaredImageView;
import com.lanrelin.app.jiangtan.museum.R;

public class UploadIDCardView extends FrameLayout {

  private ImageButton addButton;
  private ImageButton deleteButton;
  private SquaredImageView picView;
  private OnAddImageClickListener addImageClickListener;
  private String label;
  private String path;

  public UploadIDCardView(@NonNull Context context) {
    this(context, null);
  }

  public UploadIDCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public UploadIDCardView(@NonNull Context context, @Nullable AttributeSet attrs,
      @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UploadIDCardView);
    // Label is null when the attribute is not set in the layout.
    label = array.getString(R.styleable.UploadIDCardView_label);
    array.recycle();
    initViews();
  }

  private void initViews() {
    View view = LayoutInflater.from(getContext())
        .inflate(R.layout.view_upload_idcard, this, false);
    addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    // findViewById on this frame finds views inside the inflated child, since it was just added.
    addButton = (ImageButton) findViewById(R.id.iv_add);
    picView = (SquaredImageView) findViewById(R.id.iv_pic);
    deleteButton = (ImageButton) findViewById(R.id.iv_delete);
    addButton.setOnClickListener(view1 -> {
      if (addImageClickListener != null) addImageClickListener.onClick(view1);
    });
    // Only this exact label gets the front icon; any other text, or no label, gets the back icon.
    if("身份证正面".equals(label)){
      addButton.setImageResource(R.drawable.ic_idcard_front);
    }else{
      addButton.setImageResource(R.drawable.ic_idcard_back);
    }
    deleteButton.setOnClickListener(view2 -> {
      // A tap when no picture is set leaves the view unchanged.
      if(path != null){
        path = null;
        picView.setImageDrawable(null);
        picView.setVisibility(GONE);
        addButton.setVisibility(VISIBLE);
        deleteButton.setVisibility(GONE);
      }
    });
  }

  public String getPath() {
    return path;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int width = getMeasuredWidth();
    // Height is forced to the measured width, so the slot stays square whatever height its parent
    // offers.
    setMeasuredDimension(width, width);
  }

  public void setImageSelected(String path) {
    addButton.setVisibility(GONE);
    picView.setVisibility(VISIBLE);
    picView.setPath(path);
    deleteButton.setVisibility(View.VISIBLE);
    // The path is stored last; getPath returns it until delete clears it.
    this.path = path;
  }

  public void setOnAddImageClickListener(OnAddImageClickListener listener) {
    this.addImageClickListener = listener;
  }

  public interface OnAddImageClickListener {
    void onClick(View view);
  }
}
