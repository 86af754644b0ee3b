/*
 * Provides one OnClickListener class for several lists and the splash screen. The constructor
 * stores an owner, an argument and an integer type, and onClick casts the owner and argument
 * according to that type. Types 0 to 5 pass the clicked item to the matching adapter's callback.
 * Type 3 goes through the channel listener, and type 5 also calls c afterwards. Any other type
 * treats the owner as the main view-model state and the argument as the splash fragment. In that
 * case it hands the APK file to the progress widget when an update is present. Each owner and
 * argument must match its type, or the casts throw ClassCastException.
 */
package app.category.search;

import android.view.View;

import app.model.Category;
import app.model.Channel;
import com.cyleto.zinatv.splash.SplashFragment;
import download.ApkDownloaderImpl;
import java.io.File;
import main.state.MainViewModelState;

import kotlin.jvm.internal.Intrinsics;

// Shared click listener; type selects which list or screen the click belongs to.
public final class CategoryClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction; decides which cast branch onClick takes.
     */
    public final int type;
    public final Object owner;
    public final Object argument;

    @Override
    public void onClick(View view) {
        switch (this.type){
            case 0:
                // Type 0 belongs to the search CategoryAdapter in this package, whose callback
                // receives the category.
                CategoryAdapter categoryAdapter = (CategoryAdapter) this.owner;
                Category category = (Category) this.argument;
                Intrinsics.checkNotNullParameter(categoryAdapter, "this$0");
                Intrinsics.checkNotNullParameter(category, "$category");

                categoryAdapter.onItemClick.invoke(category);
                break;
            case 1:
                categorylist.CategoryAdapter categoryAdapter1 = (categorylist.CategoryAdapter) this.owner;
                Category category1 = (Category) this.argument;
                int VIEW_TYPE = categorylist.CategoryAdapter.CategoryViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(categoryAdapter1, "this$0");
                Intrinsics.checkNotNullParameter(category1, "$category");

                categoryAdapter1.onItemClick.invoke(category1);
                break;
            case 2:
                categorygrid.CategoryGridAdapter gridAdapter = (categorygrid.CategoryGridAdapter) this.owner;
                Category category2 = (Category) this.argument;
                int VIEW_TYPE1 = categorygrid.CategoryGridAdapter.CategoryGridViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(gridAdapter, "this$0");
                Intrinsics.checkNotNullParameter(category2, "$category");

                gridAdapter.onItemClick.invoke(category2);
                break;
            case 3:
                channels.ChannelAdapter channelAdapter = (channels.ChannelAdapter) this.owner;
                Channel channel = (Channel) this.argument;
                int VIEW_TYPE2 = channels.ChannelAdapter.ChannelViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(channelAdapter, "this$0");
                Intrinsics.checkNotNullParameter(channel, "$channel");

                // A channel listener that was never set makes the click throw an
                // uninitialized-property exception instead of returning quietly.
                channels.ChannelAdapter.Listener listener = channelAdapter.listener;
                if (listener != null)
                    listener.onChannelSelected(channel, false);
                else
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                break;
            case 4:
                vod.list.VodAdapter vodAdapter = (vod.list.VodAdapter) this.owner;
                vodmodel.VodItem vodItem = (vodmodel.VodItem) this.argument;
                int VIEW_TYPE3 = vod.list.VodAdapter.VodViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(vodAdapter, "this$0");
                Intrinsics.checkNotNullParameter(vodItem, "$item");

                vodAdapter.onItemClick.invoke(vodItem);
                break;
            case 5:
                ui.settings.ActionAdapter actionAdapter = (ui.settings.ActionAdapter) this.owner;
                actions.ActionItem actionItem = (actions.ActionItem) this.argument;
                int VIEW_TYPE4 = ui.settings.ActionAdapter.ActionViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(actionAdapter, "this$0");
                Intrinsics.checkNotNullParameter(actionItem, "$item");

                actionAdapter.onItemClick.invoke(actionItem);
                // The item callback runs first, and only after it returns is c called on the
                // adapter.
                actionAdapter.c();
                break;
            default:
                // Reached for any type outside 0 to 5.
                MainViewModelState state = (MainViewModelState) this.owner;
                SplashFragment fragment = (SplashFragment) this.argument;
                // Without an update in the main response, the click does nothing.
                if (state.mainResponse.update != null) {
                    ApkDownloaderImpl apkDownloader = (ApkDownloaderImpl)fragment.factoryLazy.getValue();
                    ApkDownloaderImpl.Companion companion = ApkDownloaderImpl.companion;
                    // The file path comes from the static apkPath, so every splash click resolves
                    // the same file.
                    File apkFile = apkDownloader.getApkFile(ApkDownloaderImpl.apkPath);

                    ApkDownloaderImpl apkDownloader1 = (ApkDownloaderImpl) fragment.factoryLazy.getValue();
                    apkDownloader1.getClass();
                    // The factory is resolved a second time, and the file found above is passed to
                    // its progress widget.
                    apkDownloader1.progressWidget.handle(apkFile);
                }
                break;
        }
    }

    /**
     * Parameters come in the order owner, argument, type, which differs from the field declaration
     * order.
     */
    public CategoryClickHandler(Object owner, Object argument, int type) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }
}
