/*
 * Screen for writing and posting a message with a title, content and an optional picked image.
 * Images picked in the gallery are kept as LocalMedia in selectedMedia, and their compressed paths
 * go to the SelectImageLayout. On posting, each path is uploaded to Qiniu. The resulting Images
 * are zipped, in path order, into a MessageRequest that is sent through the injected repository.
 * Uploads are cached by local path, and their keys are tracked so that onDestroy can cancel them.
 */
package com.lanrelin.app.jiangtan.message.ui.post;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import com.orhanobut.logger.Logger;
import com.lanrelin.app.common.util.CollectionUtils;
import com.lanrelin.app.common.util.StringUtils;
import com.lanrelin.app.common.util.ToastUtils;
import com.lanrelin.app.common.widget.AppBar;
import com.lanrelin.app.jiangtan.framework.base.BaseActivity;
import com.lanrelin.app.jiangtan.framework.StoragePaths;
import com.lanrelin.app.jiangtan.framework.net.bean.Image;
import com.lanrelin.app.jiangtan.framework.upload.QiniuUploader;
import com.lanrelin.app.jiangtan.framework.upload.UploadResult;
import com.lanrelin.app.jiangtan.framework.widget.DialogUtils;
import com.lanrelin.app.jiangtan.framework.widget.imageExplorer.ExplorePictureDialog;
import com.lanrelin.app.jiangtan.framework.widget.selectimg.SelectImageLayout;
import com.lanrelin.app.jiangtan.message.R;
import com.lanrelin.app.jiangtan.message.databinding.MessagePostActivityBinding;
import com.lanrelin.app.jiangtan.message.di.MessageInjector;
import com.lanrelin.app.jiangtan.message.net.MessageRequest;
import com.lanrelin.app.jiangtan.message.repository.MessageRepository;
import com.lanrelin.app.jiangtan.user.UserManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MessagePostActivity extends BaseActivity implements SelectImageLayout.SelectImageListener
{
	/**
	 * Package-visible rather than private, because ActivityMembersInjector assigns it directly
	 * during inject in initState.
	 */
	MessageRepository presenter;
	MessagePostActivityBinding binding;

	/**
	 * Set by onRequestImages and used in onActivityResult to hand the picked paths back to the
	 * layout.
	 */
	private SelectImageLayout.ImagesSelectedCallback imageCallback;
	private List<LocalMedia> selectedMedia = new ArrayList<>();
	/**
	 * Maps a local file path to the Image already uploaded for it, so a second publish attempt
	 * after a failure reuses uploads that finished.
	 */
	private Map<String, Image> imageCache = new ArrayMap<>();
	private List<String> uploadKeys = new ArrayList<>();

	/**
	 * A cached path yields its Image at once. Otherwise nothing uploads until the Single is
	 * subscribed. A failure passes the error on. A success builds an Image from the returned name
	 * and the reported size, then caches it under the path.
	 */
	private Single<Image> uploadImage(final String path)
	{
		if (imageCache.containsKey(path))
		{
			return Single.just(imageCache.get(path));
		}
		else
		{
			return Single.create(new SingleOnSubscribe<Image>()
			{
				@Override
				public void subscribe(final SingleEmitter<Image> emitter) throws Exception
				{
					String key = QiniuUploader.getInstance(MessagePostActivity.this.getApplicationContext()).upload(new File(path), new QiniuUploader.UploadCallback()
					{
						@Override
						public void onProgress(double percentage)
						{

						}

						@Override
						public void onFailure(Throwable error, String reason)
						{
							emitter.onError(error);
						}

						@Override
						public void onSuccess(String name, UploadResult response)
						{
							Image image = new Image();
							image.setUrl(name);
							image.setWidth(response.getWidth());
							image.setHeight(response.getHeight());
							imageCache.put(path, image);
							emitter.onSuccess(image);
						}
					});
					// The key returned when the upload starts is kept so onDestroy can cancel the
					// upload.
					uploadKeys.add(key);
				}
			});
		}
	}

	/**
	 * For paths ["a", "b"], two upload Singles are zipped. Once both succeed, the zipper receives
	 * [imageA, imageB] in path order and the request carries that list. If either upload fails,
	 * the zip fails and nothing is posted.
	 */
	private void publishMessage(String title, String content, List<String> paths)
	{
		final AlertDialog dialog = DialogUtils.showLoadingDialog(this, "发布中");
		io.reactivex.Completable completable;
		if (paths.size() == 0)
		{
			MessageRequest request = new MessageRequest(title, content, null);
			completable = presenter.createMessage(request);
		}
		else
		{
			List<Single<Image>> uploads = new ArrayList<>();
			for (String path : paths)
			{
				uploads.add(uploadImage(path));
			}
			completable = Single.zip(uploads, objects ->
			{
                List<Image> list = new ArrayList<>();
                for(Object object : objects)
                {
                    list.add((Image)object);
                }
                return list;
			}).flatMapCompletable(images ->
			{
				MessageRequest request = new MessageRequest(title, content, images);
				return presenter.createMessage(request);
			});
		}
		// Binding to DESTROY disposes the chain if the screen goes away. doFinally then dismisses
		// the loading dialog on completion, on error or on disposal.
		completable
				.compose(this.<io.reactivex.Completable>bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
				.doFinally(() -> dialog.dismiss())
				.doOnError(throwable ->
				{
					// String.valueOf turns a null message into the text "null", so this check
					// cannot throw. A 403 is recognised only by this text.
					if (String.valueOf(throwable.getMessage()).contains("HTTP 403"))
					{
						ToastUtils.showToast(getApplicationContext(), getString(R.string.toast_post_fail_no_permission));
					    // 可能是权限不够，请求刷新一次userinfo
						UserManager.getInstance().refreshUser().doOnError(refreshError ->
						{
							Logger.e(refreshError, "refresh user info error");
						}).subscribe();
					}
					else
					{
						ToastUtils.showToast(getApplicationContext(), getString(R.string.toast_post_fail));
					}
				}).subscribe(new io.reactivex.observers.DisposableCompletableObserver()
		{
			// RESULT_OK tells the calling screen that the post succeeded before this screen
			// finishes.
			@Override
			public void onComplete()
			{
				ToastUtils.showToast(MessagePostActivity.this, getString(R.string.toast_post_success));
				setResult(RESULT_OK);
			    finish();
			}

			// The user was already shown a toast in doOnError, so here the error is only logged.
			@Override
			public void onError(Throwable e)
			{
				Logger.e(e, "post message error");
			}
		});
	}

	/**
	 * Returns true when no title, content or image has been entered, letting the back press
	 * through. Otherwise it shows a confirmation dialog and returns false. The dialog's confirm
	 * button finishes the activity itself.
	 */
	private boolean confirmLeave()
	{
		if (!StringUtils.isEmpty(binding.titleEdit.getText()) || !StringUtils.isEmpty(binding.contentEdit.getText())
				|| !CollectionUtils.isEmpty(selectedMedia))
		{
            new AlertDialog.Builder(this).setCustomTitle(null).setMessage("内容还未提交，确定退出？").setCancelable(true)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener()
                    {
                        @Override
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("确认", new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    finish();
                }
            }).show();
			return false;
		}
		return true;
	}

	@Override
	protected int getLayoutId()
	{
		return 0;
	}

	@Override
	protected void initView()
	{
		com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
	}

	/**
	 * The index is taken to match selectedMedia, whose order is the picker result order that
	 * onActivityResult used to build the layout's paths.
	 */
	@Override
	public void onImageRemoved(int index)
	{
		selectedMedia.remove(index);
	}

	/**
	 * The path argument is not used. The explorer gets URIs built from every selected item's
	 * compressed file and opens at the tapped index.
	 */
	@Override
	public void onImageChanged(int index, String path)
	{
		ArrayList<Uri> uris = new ArrayList<>();
		for (LocalMedia media : selectedMedia)
		{
			uris.add(Uri.parse("file://" + media.getCompressPath()));
		}
		ExplorePictureDialog.newInstanceFromUris(uris, index, false).show(MessagePostActivity.this.getSupportFragmentManager(), "explore");
	}

	/**
	 * Injection runs first, so the repository is set before any post. The binding then sets the
	 * content view, which getToolbar reads.
	 */
	@Override
	protected void initState(Bundle savedInstanceState)
	{
		DaggerMessagePostComponent.builder().setModule(MessageInjector.getInstance().getComponent()).build().inject(this);
        binding = DataBindingUtil.setContentView(this, R.layout.message_post_activity);
		binding.imageLayout.setListener(this);
	}

	/**
	 * Opens the gallery picker for exactly one image (the minimum and maximum are both 1), with
	 * camera capture and compression on. Passing selectedMedia preselects the current choice. The
	 * result returns to onActivityResult under CHOOSE_REQUEST.
	 */
	@Override
	public void onRequestImages(SelectImageLayout.ImagesSelectedCallback callback)
	{
		this.imageCallback = callback;
		PictureSelector.create(this)
				.openGallery(PictureMimeType.ofImage())
				.theme(R.style.PictureSelectorStyle)
				.maxSelectNum(1)
				.minSelectNum(1)
				.imageSpanCount(3)
				.selectionMode(PictureConfig.MULTIPLE)
				.previewVideo(false)
				.previewImage(false)
				.enablePreviewAudio(false)
				.isZoomAnim(false)
				.isCamera(true)
				.enableCrop(false)
				.previewEggs(false)
				.compress(true)
				.minimumCompressSize(200)
				.cropCompressQuality(60)
				.scaleEnabled(true)
				.setOutputCameraPath(StoragePaths.picturesDir)
				.compressSavePath(StoragePaths.cacheDir)
				.selectionMedia(selectedMedia)
				.forResult(PictureConfig.CHOOSE_REQUEST);
	}

	@Override
	protected void afterViewCreated(Bundle savedInstanceState)
	{

	}

	@Override
	protected AppBar getToolbar()
	{
		return (AppBar) binding.getRoot().findViewById(R.id.appbar);
	}

	@Override
	protected String getTitleText()
	{
		return getString(R.string.post_message);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (data != null)
		{
			switch (requestCode)
			{
				case PictureConfig.CHOOSE_REQUEST:
					// The picker result replaces the whole selection rather than adding to it. The
					// compressed paths, not the original files, go to the layout and later to the
					// upload.
					selectedMedia = PictureSelector.obtainMultipleResult(data);
					ArrayList<String> paths = new ArrayList<>();
					for (LocalMedia media : selectedMedia)
					{
						paths.add(media.getCompressPath());
					}
					imageCallback.onImagesSelected(paths);
					break;
			}
		}
	}

	@Override
	public void onBackPressed()
	{
		if(confirmLeave())
 		{
            super.onBackPressed();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.message_post, menu);
		return true;
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Cancels each upload whose key was recorded, then clears the keys and the cache of
		// uploaded Images.
		for (String key : uploadKeys)
		{
			QiniuUploader.getInstance(this).cancel(key);
		}
		uploadKeys.clear();
		imageCache.clear();
	}

	/**
	 * Title and content are trimmed, so whitespace alone counts as empty. A missing title stops
	 * the post. Missing content is allowed only when the layout has at least one image, and then
	 * only after the user confirms in a dialog.
	 */
	public void onMenuPostClick(MenuItem item)
	{
		final String title = binding.titleEdit.getText().toString().trim();
		final String content = binding.contentEdit.getText().toString().trim();
		if (StringUtils.isEmpty(title))
		{
			ToastUtils.showToast(this, getString(R.string.toast_no_title));
		}
		else if (StringUtils.isEmpty(content))
		{
		    if (binding.imageLayout.getPaths().size() == 0)
            {
                ToastUtils.showToast(this, getString(R.string.toast_no_content));
            }
            else
            {
                new AlertDialog.Builder(this).setCustomTitle(null).setMessage("未填写消息内容，是否确定提交？").setCancelable(true)
                        .setNegativeButton("取消", new DialogInterface.OnClickListener()
                        {
                            @Override
                            public void onClick(DialogInterface dialog, int which)
                            {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        publishMessage(title, content, binding.imageLayout.getPaths());
                    }
                }).show();
            }
		}
		else
		{
			publishMessage(title, content, binding.imageLayout.getPaths());
		}
	}
}
