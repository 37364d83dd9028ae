// What a data-binding build generates for the app: android.databinding.DataBinderMapperImpl, mapping each layout to its binding class.
package android.databinding;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

/** Binding classes are named, not imported, so this compiles while a module is out of the build. */
class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps each layout's resource entry name to the fully qualified name of its binding class. The
     * static block below fills it once, and after that it is only read.
     */
    private static final Map<String, String> BINDINGS = new HashMap<>();

    static {
        // A flat list of pairs: every even index holds a layout name and the next index holds the
        // binding class for it. Because the classes are kept as strings, an absent class fails
        // only when its layout is bound, not when this class loads.
        String[] table = {
                "activity_about_us", "com.lanrelin.app.jiangtan.app.databinding.AboutUsBinding",
                "activity_activity_details", "com.lanrelin.app.jiangtan.activity.binding.ActivityDetailsBinding",
                "activity_activity_list", "com.lanrelin.app.jiangtan.activity.binding.ActivityListBinding",
                "activity_apply", "com.lanrelin.app.jiangtan.activity.binding.ActivityApplyBinding",
                "activity_attraction_details", "com.lanrelin.app.jiangtan.map.databinding.ActivityAttractionDetailsBinding",
                "activity_change_phone", "com.lanrelin.app.jiangtan.user.binding.ActivityChangePhoneBinding",
                "activity_change_pwd", "com.lanrelin.app.jiangtan.user.binding.ActivityChangePwdBinding",
                "activity_forgot_pwd", "com.lanrelin.app.jiangtan.user.binding.ActivityForgotPwdBinding",
                "activity_like_list", "com.lanrelin.app.jiangtan.zone.databinding.ActivityLikeListBinding",
                "activity_login", "com.lanrelin.app.jiangtan.user.binding.ActivityLoginBinding",
                "activity_museum_new_order", "com.lanrelin.app.jiangtan.museum.binding.ActivityMuseumNewOrderBinding",
                "activity_new_user", "com.lanrelin.app.jiangtan.museum.binding.ActivityNewUserBinding",
                "activity_order_fail", "com.lanrelin.app.jiangtan.museum.binding.ActivityOrderFailBinding",
                "activity_pub_ss", "com.lanrelin.app.jiangtan.zone.databinding.ActivityPubSsBinding",
                "activity_public_accounts", "com.lanrelin.app.jiangtan.app.databinding.PublicAccountsBinding",
                "activity_register", "com.lanrelin.app.jiangtan.user.binding.ActivityRegisterBinding",
                "activity_setting", "com.lanrelin.app.jiangtan.user.binding.ActivitySettingBinding",
                "activity_tiding_details", "com.lanrelin.app.jiangtan.zone.databinding.ActivityTidingDetailsBinding",
                "activity_user_tidings", "com.lanrelin.app.jiangtan.zone.databinding.ActivityUserTidingsBinding",
                "activity_vipcard", "com.lanrelin.app.jiangtan.vip.databinding.ActivityVipcardBinding",
                "activity_vipcard_rights", "com.lanrelin.app.jiangtan.vip.databinding.ActivityVipcardRightsBinding",
                "activity_vipcard_use_stores", "com.lanrelin.app.jiangtan.vip.databinding.ActivityVipcardUseStoresBinding",
                "fragment_activity_list", "com.lanrelin.app.jiangtan.activity.binding.FragmentActivityListBinding",
                "fragment_museum_order_fail", "com.lanrelin.app.jiangtan.museum.binding.FragmentMuseumOrderFailBinding",
                "fragment_museum_order_success", "com.lanrelin.app.jiangtan.museum.binding.FragmentMuseumOrderSuccessBinding",
                "fragment_museum_ordering", "com.lanrelin.app.jiangtan.museum.binding.FragmentMuseumOrderingBinding",
                "item_apply_fail", "com.lanrelin.app.jiangtan.activity.binding.ItemApplyFailBinding",
                "item_apply_success", "com.lanrelin.app.jiangtan.activity.binding.ItemApplySuccessBinding",
                "item_applying", "com.lanrelin.app.jiangtan.activity.binding.ItemApplyingBinding",
                "item_fail_order_list", "com.lanrelin.app.jiangtan.museum.binding.FailOrderItemBinding",
                "item_ordering_list", "com.lanrelin.app.jiangtan.museum.binding.OrderingItemBinding",
                "item_success_order_list", "com.lanrelin.app.jiangtan.museum.binding.SuccessOrderItemBinding",
                "layout_loading", "com.lanrelin.app.jiangtan.framework.databinding.LoadingLayoutBinding",
                "message_detail_activity", "com.lanrelin.app.jiangtan.message.databinding.MessageDetailActivityBinding",
                "message_post_activity", "com.lanrelin.app.jiangtan.message.databinding.MessagePostActivityBinding",
                "shop_comment_item", "com.lanrelin.app.jiangtan.shops.binding2.ShopCommentItemBinding",
                "shop_comment_list_activity", "com.lanrelin.app.jiangtan.shops.binding2.ShopCommentListActivityBinding",
                "shop_detail_activity", "com.lanrelin.app.jiangtan.shops.binding2.ShopDetailActivityBinding",
                "shop_favorite_list_activity", "com.lanrelin.app.jiangtan.shops.binding2.ShopFavoriteListActivityBinding",
                "shop_item", "com.lanrelin.app.jiangtan.shops.binding2.ShopItemBinding",
                "shop_list_fragment", "com.lanrelin.app.jiangtan.shops.binding2.ShopListFragmentBinding",
                "shop_my_comment_item", "com.lanrelin.app.jiangtan.shops.binding2.ShopMyCommentItemBinding",
                "shop_my_comment_list_activity", "com.lanrelin.app.jiangtan.shops.binding2.ShopMyCommentListActivityBinding",
                "shop_post_comment_activity", "com.lanrelin.app.jiangtan.shops.binding2.ShopPostCommentActivityBinding",
                "shop_type_fragment", "com.lanrelin.app.jiangtan.shops.binding2.ShopTypeFragmentBinding",
        };
        // Steps by two so that table[i] is the key and table[i + 1] its value. A repeated layout
        // name keeps only its last pair, since put replaces the earlier value.
        for (int i = 0; i < table.length; i += 2) {
            BINDINGS.put(table[i], table[i + 1]);
        }
    }

    /**
     * Turns layoutId back into an entry name such as activity_login, then looks up the class name.
     * It calls that class's static bind(View, DataBindingComponent) reflectively and returns the
     * binding it builds.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // getResourceEntryName throws Resources.NotFoundException for an id that names no
        // resource. A real resource that is missing from the table simply gives null.
        String binding = BINDINGS.get(view.getResources().getResourceEntryName(layoutId));
        // null reports that this mapper has no binding for the layout.
        if (binding == null) {
            return null;
        }
        try {
            // bind is static, so invoke takes a null receiver. The class and method are looked up
            // by name on every call.
            return (ViewDataBinding) Class.forName(binding)
                    .getMethod("bind", View.class, DataBindingComponent.class)
                    .invoke(null, view, bindingComponent);
        } catch (InvocationTargetException e) {
            // Rethrows what bind itself threw so callers never see the reflection wrapper: a
            // RuntimeException passes as it is, and anything else, such as an Error, is wrapped in
            // a RuntimeException.
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            // Covers a class that cannot be loaded, a missing bind(View, DataBindingComponent) and
            // a method that is not accessible. InvocationTargetException is also a
            // ReflectiveOperationException, so its more specific catch has to stay above this one.
            throw new IllegalStateException(binding + " is not in the build", e);
        }
    }
}
