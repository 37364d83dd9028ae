/*
 * The "mine" tab, a list of rows that open other screens, mostly through ARouter paths, plus a
 * header showing the signed-in user. initData wires the row clicks. Rows tied to a user go through
 * checkLogin first; the about, parking, feedback and public-account rows do not. onResume redraws
 * the header from UserManager each time the tab resumes, so it reflects a login or logout made
 * elsewhere. onResume uses the views that initData looks up.
 */
package com.lanrelin.app.jiangtan.app.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.jiangtan.app.R;
import com.lanrelin.app.jiangtan.app.ui.about.AboutusActivity;
import com.lanrelin.app.jiangtan.app.ui.publicaccounts.PublicAccountActivity;
import com.lanrelin.app.jiangtan.framework.base.BaseFragment;
import com.lanrelin.app.jiangtan.framework.widget.RoundImageView;
import com.lanrelin.app.jiangtan.user.UserManager;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class MineTabFragment extends BaseFragment {

    private TextView nameText;
    private Button loginButton;
    private RoundImageView avatarImage;
    private ImageView blurImage;

    /**
     * The only row besides "about" that opens its activity directly by class rather than through
     * an ARouter path.
     */
    private void openPublicAccount() {
        startActivity(new Intent(getActivity(), PublicAccountActivity.class));
    }

    private void openFeedback() {
        ARouter.getInstance().build("/feedback/activity/feedback").navigation();
    }

    private void openVipCard() {
        ARouter.getInstance().build("/vip/activity/card").navigation();
    }

    /**
     * Opens the shared web container with a fixed parking page passed in the url extra.
     */
    private void openParkingPage() {
        ARouter.getInstance().build("/web/activity/container")
                .withString("url", "http://www.parking-portal.example/MobileAlipay/Parking.aspx")
                .navigation();
    }

    private void openActivityList() {
        ARouter.getInstance().build("/activity/activity/list").navigation();
    }

    private void openMuseumOrders() {
        ARouter.getInstance().build("/museum/activity/orderList").navigation();
    }

    /**
     * Reads the current user's id, so it is only reached after checkLogin has confirmed a token.
     */
    private void openMyTidings() {
        ARouter.getInstance().build("/zone/activity/userTiding")
                .withString("userId", UserManager.getInstance().getUser().getId())
                .navigation();
    }

    private void openShopComments() {
        ARouter.getInstance().build("/shop/comments/my").navigation();
    }

    private void openFavorites() {
        ARouter.getInstance().build("/shop/favorite/list").navigation();
    }

    /**
     * Gate for rows that need a user. With no token it shows a toast, opens login and returns
     * false, so the caller does not navigate.
     */
    private boolean checkLogin() {
        if (!UserManager.getInstance().hasToken()) {
            ToastUtils.showToast(getContext(), "请先登录");
            ARouter.getInstance().build("/user/activity/login").navigation();
            return false;
        }
        return true;
    }

    @Override
    protected void initView() {}

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Each row's listener is attached here, so the fragment's view must already exist when
        // initData runs.
        getView().findViewById(R.id.layout_about)
                .setOnClickListener(view -> startActivity(new Intent(getContext(), AboutusActivity.class)));
        getView().findViewById(R.id.layout_collection).setOnClickListener(view -> {
            if (checkLogin()) {
                openFavorites();
            }
        });
        getView().findViewById(R.id.layout_shops_appraise).setOnClickListener(view -> {
            if (checkLogin()) {
                openShopComments();
            }
        });
        getView().findViewById(R.id.layout_my_tidings).setOnClickListener(view -> {
            if (checkLogin()) {
                openMyTidings();
            }
        });
        getView().findViewById(R.id.layout_museum).setOnClickListener(view -> {
            if (checkLogin()) {
                openMuseumOrders();
            }
        });
        getView().findViewById(R.id.layout_activity).setOnClickListener(view -> {
            if (checkLogin()) {
                openActivityList();
            }
        });
        // The parking, feedback and public-account rows need no login.
        getView().findViewById(R.id.layout_park_car).setOnClickListener(view -> {
            openParkingPage();
        });
        getView().findViewById(R.id.layout_vip_card).setOnClickListener(view -> {
            if (checkLogin()) {
                openVipCard();
            }
        });
        getView().findViewById(R.id.layout_feedback).setOnClickListener(view -> {
            openFeedback();
        });
        getView().findViewById(R.id.layout_public_account).setOnClickListener(view -> {
            openPublicAccount();
        });
        nameText = (TextView) getView().findViewById(R.id.tv_name);
        loginButton = (Button) getView().findViewById(R.id.btn_login);
        avatarImage = (RoundImageView) getView().findViewById(R.id.iv_avatar);
        // Shown only when logged out, per onResume. It opens the login screen.
        loginButton.setOnClickListener(view -> {
            ARouter.getInstance().build("/user/activity/login").navigation();
        });
        avatarImage.setOnClickListener(view -> {
            // Tapping the avatar opens settings only with a token; when logged out the tap does
            // nothing.
            if (UserManager.getInstance().hasToken()) {
                ARouter.getInstance().build("/user/activity/settings").navigation();
            }
        });
        blurImage = (ImageView) getView().findViewById(R.id.iv_blur);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_mine;
    }

    @Override
    protected void initPresenter(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // With a token, the header shows the name, avatar and a blurred copy of the avatar as a
        // background, and hides the login button.
        if (UserManager.getInstance().hasToken()) {
            nameText.setVisibility(View.VISIBLE);
            loginButton.setVisibility(View.GONE);
            nameText.setText(UserManager.getInstance().getUser().getNickname());
            avatarImage.setUrl(UserManager.getInstance().getUser().getAvatar());
            Glide.with(getContext()).load(UserManager.getInstance().getUser().getAvatar())
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation()))
                    .into(blurImage);
        } else {
            // When logged out, the blurred background is cleared and the avatar is reset to the
            // placeholder, so the previous user's picture does not linger.
            nameText.setVisibility(View.GONE);
            loginButton.setVisibility(View.VISIBLE);
            blurImage.setImageDrawable(null);
            avatarImage.setImageResource(R.drawable.ic_no_login);
        }
    }
}
