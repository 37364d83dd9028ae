/*
 * Binds the shop detail screen to a ShopDetailViewModel. The shop record fills the info, rating,
 * comment and photo views, and the current page and photo count form the page label. The loading
 * flag swaps the favorite button for a progress wheel, and the favorite state chooses the button
 * text. Five observable slots feed onFieldChange(): slots 0–4 set bits 1, 2, 4, 8 and 16, and
 * invalidateAll() sets bit 32. Slots 0–3 are re-registered inside executeBindings() whenever their
 * branch runs, so they follow the fields of the current view model. Favorite clicks are forwarded
 * to the view model.
 */
package com.lanrelin.app.jiangtan.shops.binding2;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanrelin.app.jiangtan.framework.databinding.LoadingLayoutBinding;
import com.lanrelin.app.jiangtan.framework.view.ViewAdapters;
import com.lanrelin.app.jiangtan.framework.widget.ProgressWheel;
import com.lanrelin.app.jiangtan.shops.R;
import com.lanrelin.app.jiangtan.shops.bean.Comment;
import com.lanrelin.app.jiangtan.shops.bean.Photo;
import com.lanrelin.app.jiangtan.shops.bean.ShopDetail;
import com.lanrelin.app.jiangtan.shops.binding.ShopBindingAdapters;
import com.lanrelin.app.jiangtan.shops.ui.detail.ShopDetailViewModel;

import java.util.List;

public class ShopDetailActivityBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
        @Nullable
        private ShopDetailViewModel viewModel;
        /**
         * Bit 1 is loading, 2 is page index, 4 is shop, 8 is favorite state, 16 is the view model
         * and 32 is a full invalidate. Every read and write happens under synchronized(this).
         */
        private long mDirtyFlags = -1L;
    @Nullable
    public final View appBar;
    @NonNull
    public final ImageView commentIcon;
    @NonNull
    public final LinearLayout ratingLayout;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final LinearLayout serviceLayout;
        @NonNull
        private final CoordinatorLayout rootLayout;
        @Nullable
        private final LoadingLayoutBinding loadingLayout;
    @NonNull
    private final AppCompatTextView serviceEmptyText;
    @NonNull
    private final AppCompatTextView noCommentsText;
    @NonNull
    private final TextView favoriteButton;
    @NonNull
    private final ProgressWheel progressWheel;
    @NonNull
    private final AppCompatTextView consumptionText;
    @NonNull
    private final AppCompatTextView pageNumberText;
    @NonNull
    private final AppCompatTextView addressText;
    @NonNull
    private final AppCompatTextView phoneText;
    @NonNull
    private final AppCompatTextView businessHoursText;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final AppCompatTextView commentsCountText;
    @NonNull
    public final TextView commentPostText;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final TextView ratingText;
    @NonNull
    public final TextView startNavigateText;
        /**
         * Created once in the constructor and attached to the favorite button only on an
         * invalidate pass.
         */
        @Nullable
        private final View.OnClickListener favoriteClickListener;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ViewPager photoPager;

    static  {
        // 27 mapped slots. The layout_loading include sits at slot 17, under the root at index 0.
        sIncludes = new IncludedLayouts(27);
        sIncludes.setIncludes(0, new String[]{"layout_loading"}, new int[]{17}, new int[]{R.layout.layout_loading});
        // The app bar (slot 16) and the ids listed here (slots 18–26) are views without binding
        // expressions. The bound views occupy slots 1–15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.lanrelin.app.jiangtan.app.R.id.appbar, 16);
        sViewsWithIds.put(R.id.v_scroll, 18);
        sViewsWithIds.put(R.id.lo_info, 19);
        sViewsWithIds.put(R.id.v_divider1, 20);
        sViewsWithIds.put(R.id.lo_service, 21);
        sViewsWithIds.put(R.id.v_divider2, 22);
        sViewsWithIds.put(R.id.iv_comment, 23);
        sViewsWithIds.put(R.id.v_divider3, 24);
        sViewsWithIds.put(R.id.tv_comment_post, 25);
        sViewsWithIds.put(R.id.tv_start_navigate, 26);
    }

    public ShopDetailActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Declares 5 observable slots, numbered the same way as the cases in onFieldChange().
        super(bindingComponent, view, 5);
        Object[] os = mapBindings(bindingComponent, view, 27, sIncludes, sViewsWithIds);
        appBar = (View) os[16];
        commentIcon = (ImageView) os[23];
        ratingLayout = (LinearLayout) os[12];
        ratingLayout.setTag(null);
        infoLayout = (LinearLayout) os[19];
        serviceLayout = (LinearLayout) os[21];
        rootLayout = (CoordinatorLayout) os[0];
        rootLayout.setTag(null);
        loadingLayout = (LoadingLayoutBinding) os[17];
        setContainedBinding(loadingLayout);
        serviceEmptyText = (AppCompatTextView) os[10];
        serviceEmptyText.setTag(null);
        noCommentsText = (AppCompatTextView) os[13];
        noCommentsText.setTag(null);
        favoriteButton = (TextView) os[14];
        favoriteButton.setTag(null);
        progressWheel = (ProgressWheel) os[15];
        progressWheel.setTag("binding_2");
        consumptionText = (AppCompatTextView) os[2];
        consumptionText.setTag(null);
        pageNumberText = (AppCompatTextView) os[3];
        pageNumberText.setTag(null);
        addressText = (AppCompatTextView) os[7];
        addressText.setTag(null);
        phoneText = (AppCompatTextView) os[8];
        phoneText.setTag(null);
        businessHoursText = (AppCompatTextView) os[9];
        businessHoursText.setTag(null);
        ratingBar = (AppCompatRatingBar) os[5];
        ratingBar.setTag(null);
        commentsCountText = (AppCompatTextView) os[11];
        commentsCountText.setTag(null);
        commentPostText = (TextView) os[25];
        nameText = (AppCompatTextView) os[4];
        nameText.setTag(null);
        ratingText = (TextView) os[6];
        ratingText.setTag(null);
        startNavigateText = (TextView) os[26];
        divider1 = (View) os[20];
        divider2 = (View) os[22];
        divider3 = (View) os[24];
        scrollView = (NestedScrollView) os[18];
        photoPager = (ViewPager) os[1];
        photoPager.setTag(null);
        setRootTag(view);
        // Click id 1 is handled by _internalCallbackOnClick below.
        favoriteClickListener = new OnClickListener(this, 1);
        // Bit 32 alone satisfies every mask in executeBindings(), so the first pass sets every view, including
        // the click listener.
        invalidateAll();
    }

    @NonNull
    public static ShopDetailActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if ("layout/shop_detail_activity_0".equals(view.getTag())) {
            return new ShopDetailActivityBinding(bindingComponent, view);
        } else {
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        }
    }

    private boolean onChangeLoading(ObservableBoolean loading, int i) {
        // Only property id 0 counts here, because an ObservableBoolean reports its changes under
        // that id. The same holds for the ObservableInt and ObservableField handlers below.
        if(i == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    private boolean onChangePageIndex(ObservableInt pageIndex, int i) {
        if(i == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    private boolean onChangeShop(ObservableField<ShopDetail> shop, int i) {
        if(i == 0) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    private boolean onChangeViewModel(ShopDetailViewModel viewModel, int i) {
        // Only whole-object changes (id 0) of the view model are tracked here. Its observable
        // fields report through slots 0–3 instead.
        if(i == 0) {
            synchronized(this){
                mDirtyFlags |= 16L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Slot 3 is registered with viewModel.favorited, so this handler fires on favorite changes
     * and sets bit 8.
     */
    private boolean onChangeCommentCount(ObservableInt commentCount, int i) {
        if(i == 0) {
            synchronized(this)
            {
                mDirtyFlags |=8L;
            }
        return true;
    } else
    {
        return false;
    }
}

    @Override
    public final void _internalCallbackOnClick(int i, View view) {
        // The click id is ignored because favoriteClickListener is the only callback listener
        // created here. With no view model, a click does nothing.
        if(viewModel != null) {
            viewModel.toggleFavorite();
        }
    }

    public void setViewModel(@Nullable ShopDetailViewModel viewModel) {
        // Slot 4 now watches the new view model. Slots 0–3 are moved in the next
        // executeBindings(), since bit 16 passes every field mask there.
        updateRegistration(4, viewModel);
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        boolean result = false;
        switch(localFieldId) {
            case 0:
                result = onChangeLoading((ObservableBoolean)object, i);
                break;
            case 1:
                result = onChangePageIndex((ObservableInt)object, i);
                break;
            case 2:
                result = onChangeShop((ObservableField<ShopDetail>)object, i);
                break;
            case 3:
                result = onChangeCommentCount((ObservableInt)object, i);
                break;
            case 4:
                result = onChangeViewModel((ShopDetailViewModel)object, i);
                break;
        }
        return result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The bits are copied and zeroed under the lock, so any change made during the pass
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ObservableBoolean loading = null;
        List<Photo> photos = null;
        String addr = null;
        String name = null;
        String service = null;
        boolean isLoading = false;
        ShopDetail shopDetail = null;
        ShopDetailViewModel viewModel = this.viewModel;
        boolean favoriteVisible = false;
        float rate = 0.0F;
        String consumptionStr = null;
        List<Comment> comments = null;
        String phone = null;
        String businessHour = null;
        String commentsCount = null;
        boolean consumption = false;
        boolean hasComments = false;
        boolean noComments = false;
        boolean serviceEmpty = false;
        String pageNumber = null;
        String favoriteText = null;


        // 63 covers bits 1–32. Each inner mask pairs a field's own bit with 16 and 32, so a new
        // view model or a full invalidate recomputes that field too.
        if ((dirtyFlags & 63L) != 0) {

            if ((dirtyFlags & 49L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    loading = viewModel.loading;
                }
                // Re-pointing slot 0 at the current loading field drops the old registration. A
                // null field leaves the slot empty, and isLoading stays false.
                updateRegistration(0, loading);

                if (loading != null) {
                    isLoading = loading.get();
                }

                // the favorite button is hidden while loading
                favoriteVisible = !isLoading;
            }

            // For example, a shop change sets only bit 4, so 4 & 49 and 4 & 56 are 0 while 4 & 54
            // and 4 & 52 are not. The page label and all shop fields are rebuilt, but the loading
            // and favorite views stay as they are.
            if ((dirtyFlags & 54L) != 0) {
                ObservableInt currentPage = null;
                ObservableField<ShopDetail> shopDetailField = null;
                if (viewModel != null) {
                    currentPage = viewModel.currentPage;
                    shopDetailField = viewModel.shopDetail;
                }
                updateRegistration(1, currentPage);
                updateRegistration(2, shopDetailField);

                // A missing page field reads as index 0.
                int pageIndex = currentPage != null ? currentPage.get() : 0;

                if (shopDetailField != null) {
                    shopDetail = shopDetailField.get();
                }

                if (shopDetail != null) {
                    photos = shopDetail.getPhotos();
                }

                // The photo count falls back to 0 when there is no shop or no photo list.
                int photoCount = photos != null ? photos.size() : 0;

                // The format string gets the page index and then the photo count, for example 2
                // and 5.
                pageNumber = this.pageNumberText.getResources().getString(R.string.page_number, pageIndex, photoCount);

                // This is nested under mask 54, so shop values are read on bit 4, 16 or 32. A
                // page-index change alone (bit 2) does not read them.
                if ((dirtyFlags & 52L) != 0) {
                    int commentCount = 0;
                    int consumptionValue = 0;
                    if (shopDetail != null) {
                        // When there is no shop, every value here stays at its default of null, 0
                        // or 0.0, and the counts format with 0.
                        commentCount = shopDetail.getCommentsCount();
                        businessHour = shopDetail.getBusinessHour();
                        phone = shopDetail.getPhone();
                        rate = shopDetail.getRate();
                        comments = shopDetail.getComments();
                        addr = shopDetail.getAddr();
                        name = shopDetail.getName();
                        service = shopDetail.getService();
                        consumptionValue = shopDetail.getConsumption();
                    }
                    commentsCount = this.commentsCountText.getResources().getString(R.string.comments_count, commentCount);

                    // Only null counts as no service. An empty string is passed through as it is.
                    serviceEmpty = service == null;
                    consumptionStr = this.consumptionText.getResources().getString(R.string.consumption_detail,
                            new Object[] {consumptionValue});

                    // The consumption text is hidden when the value is 0, for example for a shop
                    // whose getConsumption() returns 0.
                    consumption = consumptionValue != 0;
                    if ((dirtyFlags & 52L) != 0) {
                        if (serviceEmpty) {
                            dirtyFlags |= 512L;
                        } else {
                            dirtyFlags |= 256L;
                        }
                    }

                    // Visibility follows the size of the comments list, not getCommentsCount().
                    // The rating layout shows when the list has entries, and the no-comments text
                    // shows when the list is null or empty.
                    int commentSize = comments != null ? comments.size() : 0;
                    hasComments = commentSize != 0;
                    noComments = commentSize == 0;
                }
            }

            if ((dirtyFlags & 56L) != 0) {
                ObservableInt favoriteState = null;
                if (viewModel != null) {
                    favoriteState = viewModel.favorited;
                }
                updateRegistration(3, favoriteState);

                // a state of 1 means the shop is already a favorite
                boolean isFavorite = (favoriteState != null ? favoriteState.get() : 0) == 1;
                if ((dirtyFlags & 56L) != 0) {
                    if (isFavorite) {
                        dirtyFlags |= 128L;
                    } else {
                        dirtyFlags |= 64L;
                    }
                }
                // Any state other than 1, including a missing field read as 0, gives the plain
                // favorite text.
                favoriteText = isFavorite ? this.favoriteButton.getResources().getString(R.string.favorite_already)
                        : this.favoriteButton.getResources().getString(com.lanrelin.app.jiangtan.app.R.string.favorite);
            }
        }

        // serviceEmptyText shows either the shop's service or, when that is null, the
        // shop_service_empty string.
        if ((dirtyFlags & 52L) != 0) {
            if (serviceEmpty)
                service = this.serviceEmptyText.getResources().getString(R.string.shop_service_empty);
        } else {
            service = null;
        }

        // The shop-derived views are written together on bit 4, 16 or 32. With no shop, they all
        // receive null, 0 or false.
        if ((dirtyFlags & 52L) != 0) {
            ShopBindingAdapters.setComments(this.ratingLayout, comments);
            ViewAdapters.setVisible(this.ratingLayout, hasComments);
            TextViewBindingAdapter.setText(this.serviceEmptyText, service);
            ViewAdapters.setVisible(this.noCommentsText, noComments);
            TextViewBindingAdapter.setText(this.consumptionText, consumptionStr);
            ViewAdapters.setVisible(this.consumptionText, consumption);
            TextViewBindingAdapter.setText(this.addressText, addr);
            TextViewBindingAdapter.setText(this.phoneText, phone);
            TextViewBindingAdapter.setText(this.businessHoursText, businessHour);
            ShopBindingAdapters.setStarRating(this.ratingBar, rate);
            TextViewBindingAdapter.setText(this.commentsCountText, commentsCount);
            TextViewBindingAdapter.setText(this.nameText, name);
            ShopBindingAdapters.setRateText(this.ratingText, rate);
            // Photos are applied under mask 52 only, while the page label that counts them also
            // updates on a page change (mask 54).
            ShopBindingAdapters.setPhotos(this.photoPager, photos);
        }

        if ((dirtyFlags & 48L) != 0) {
            // The include receives the view model only when the view model changes (16) or on a
            // full invalidate (32).
            this.loadingLayout.setState(viewModel);
        }

        if ((dirtyFlags & 56L) != 0) {
            TextViewBindingAdapter.setText(this.favoriteButton, favoriteText);
        }

        if ((dirtyFlags & 32L) != 0) {
            // The listener object never changes, so it is attached only on the invalidate pass.
            this.favoriteButton.setOnClickListener(this.favoriteClickListener);
        }
        // The button and the wheel always have opposite visibility: while loading is true the
        // wheel shows and the button hides.
        if ((dirtyFlags & 49L) != 0) {
            ViewAdapters.setVisible(this.favoriteButton, favoriteVisible);
            ViewAdapters.setVisible(this.progressWheel, isLoading);
        }
        if ((dirtyFlags & 54L) != 0) {
            TextViewBindingAdapter.setText(this.pageNumberText, pageNumber);
        }

        // Flushes the include's pending bindings within this pass.
        executeBindingsOn(this.loadingLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits or the included loading binding
        // still has unapplied changes.
        synchronized(this){
            if(mDirtyFlags != 0L)
                return true;
        }
        return loadingLayout.hasPendingBindings() ? true : false;
    }

    public void invalidateAll() {
        synchronized(this)
        {
            // Replaces any pending bits, since bit 32 alone makes the next pass recompute every
            // value.
            mDirtyFlags = 32L;
        }
        loadingLayout.invalidateAll();
        requestRebind();
    }
}
