/*
 * Fills a four-column grid from the avatar array and opens the system image picker for gallery
 * photos. Both paths end in onAvatarChosen, which hands a file path to the target fragment and
 * closes the dialog. A bundled avatar is first written out as a PNG in the cache, while a gallery
 * photo is resolved to a path through PictureUtils.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.norterio.fantasyspin.AppLogger;
import com.norterio.fantasyspin.R;
import com.norterio.fantasyspin.adapter.AvatarRecyclerAdapter;
import com.norterio.fantasyspin.common.BaseDialogFragment;
import com.norterio.fantasyspin.common.sound.MediaHandler;
import com.norterio.fantasyspin.common.utils.PictureUtils;
import com.norterio.fantasyspin.common.utils.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.ui.binding.AvatarChooseDialogBinding;

/**
 * Lets the user pick a new profile photo: one of the bundled avatars (R.array.avatar_list) or a
 * picture from the gallery. The chosen picture's file path goes back to the target fragment's
 * onActivityResult under "DATA", with the request code it was opened with.
 */
public class AvatarChooseDialog extends BaseDialogFragment<AvatarChooseDialogBinding> {
    /**
     * Request code of the gallery pick; onActivityResult acts only on this code, so other results
     * reaching this fragment are ignored.
     */
    private static final int REQUEST_GALLERY = 4201;

    AvatarRecyclerAdapter adapter;

    /**
     * The arguments are empty. The result reaches only a caller set as target fragment, since
     * onAvatarChosen skips delivery when there is none.
     */
    public static AvatarChooseDialog newInstance() {
        Bundle args = new Bundle();
        AvatarChooseDialog dialog = new AvatarChooseDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void initViews() {
        binding.tvTitle.setText("CHANGE PHOTO");
        binding.tvSelect.setText("SELECT AN AVATAR");
        binding.tvOr.setText("OR");
        binding.btnLoad.setText("LOAD A PHOTO");

        ArrayList<AvatarRecyclerAdapter.ItemObject> items = new ArrayList<>();
        // Each array entry gives a drawable id, or 0 when the entry is no resource; the TypedArray
        // is recycled once the ids are copied out.
        android.content.res.TypedArray avatars = getResources().obtainTypedArray(R.array.avatar_list);
        for (int i = 0; i < avatars.length(); i++) {
            items.add(new AvatarRecyclerAdapter.ItemObject(avatars.getResourceId(i, 0)));
        }
        avatars.recycle();

        adapter = new AvatarRecyclerAdapter(getActivity(), items, new AvatarRecyclerAdapter.SimpleItemConfig()) {
            @Override
            public void onItemClick(AvatarRecyclerAdapter.ViewHolder viewHolder, int pos, AvatarRecyclerAdapter.ItemObject data) {
                MediaHandler.getInstance().play(MediaHandler.Sound.Click);
                // The click position indexes the same avatar array, so the adapter's item order
                // must match the array's.
                onAvatarChosen(saveBundledAvatar(pos));
            }
        };
        binding.recycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        binding.recycler.setAdapter(adapter);

        binding.btnLoad.setOnClickListener(v -> {
            MediaHandler.getInstance().play(MediaHandler.Sound.Click);
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, REQUEST_GALLERY);
        });
        binding.ivDlgClose.setOnClickListener(v -> {
            MediaHandler.getInstance().play(MediaHandler.Sound.Click);
            dialogDismiss();
        });
    }

    /**
     * Writes the bundled avatar at this position to a file in the cache, as the upload needs a
     * file. Returns null when it can't be written.
     */
    private String saveBundledAvatar(int position) {
        // The bitmap at the clicked position; the loaded list must hold one bitmap per array
        // entry, or get throws.
        Bitmap bitmap = PictureUtils.loadBitmaps(requireContext(), R.array.avatar_list).get(position);
        // The time in the name gives each pick its own file, so an earlier file is not
        // overwritten.
        File file = new File(requireContext().getCacheDir(), "avatar_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect; try-with-resources
            // closes the stream on both the return and the error path.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            AppLogger.logException(e);
            return null;
        }
    }

    private void onAvatarChosen(String path) {
        // A null or empty path, from a failed write or an unresolved gallery URI, ends here and
        // leaves the dialog open.
        if (!Utility.isNotEmptyOrNull(path)) {
            return;
        }
        Fragment target = getTargetFragment();
        if (target != null) {
            Intent data = new Intent();
            data.putExtra("DATA", path);
            // The call goes straight to the target, not through the activity, so the target gets
            // the request code it was opened with.
            target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, data);
        }
        dialogDismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no URI, does nothing.
        if (requestCode == REQUEST_GALLERY && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            onAvatarChosen(PictureUtils.getRealPathFromURI(getContext(), data.getData()));
        }
    }
}
