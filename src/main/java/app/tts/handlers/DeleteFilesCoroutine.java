/*
 * Deletes one file from the files screen and reports the outcome through the view model's flows
 * rather than a return value. invokeSuspend first records the position in FilesFragment's static
 * selectedPosition. It then tries a content-resolver delete on API 30 and above, falling back to
 * File.delete. A SecurityException starts a search of the image, audio and video media
 * collections; where a match and a system intent are found, an IntentSenderRequest is posted to
 * pendingRequest for the user to confirm. Every other failure posts false to deleteResult.
 */
package app.tts.handlers;

import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.app.RemoteAction;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.IntentSender;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.IntentSenderRequest;
import androidx.core.content.FileProvider;

import com.sellefen.tts.views.fragments.FilesFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import runtime.KotlinIntrinsics;
import kotlin.ResultKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import bindings.FragmentFilesBinding;
import files.FileItem;
import model.FilesViewModel;

/**
 * Deletes the file at the given position of {@link FilesFragment}.
 *
 * The result is posted to the view model's delete result. When the system refuses
 * the deletion, a media store delete request is posted instead so that the user can
 * confirm it. Shows the empty view when the file list is empty.
 */
public final class DeleteFilesCoroutine implements Function2 {
    /**
     * FileItem entries as shown by the fragment; the entry at position is the one deleted, and the
     * list being empty afterwards decides whether the empty view appears.
     */
    public final ArrayList files;
    public final FilesFragment fragment;
    public final int position;

    public DeleteFilesCoroutine(int position, FilesFragment fragment, ArrayList files, Continuation completion) {
        this.fragment = fragment;
        this.position = position;
        this.files = files;
    }

    /**
     * Builds a fresh instance carrying the same position, fragment and list for each run.
     */
    public final DeleteFilesCoroutine create(Object value, Continuation continuation) {
        return new DeleteFilesCoroutine(this.position, this.fragment, this.files, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body runs synchronously on the new copy and Unit is returned; invokeSuspend has no
        // suspension point, so this call never suspends.
        DeleteFilesCoroutine copy = (DeleteFilesCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure, before any file work begins.
        ResultKt.throwOnFailure(result);
        FilesFragment filesFragment = this.fragment;
        // The shared static selection is written first, and the file is then read back through it,
        // so the index used below equals this.position.
        FilesFragment.selectedPosition = this.position;
        FilesViewModel viewModel = filesFragment.viewModel;
        // A viewModel still unset here is reported as an uninitialized property, and the body
        // stops before touching any file.
        if (viewModel == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Context context = filesFragment.requireContext();
        File file = ((FileItem) this.files.get(FilesFragment.selectedPosition)).file;
        MutableStateFlow deleteResult = viewModel.deleteResult;
        KotlinIntrinsics.checkNotNullParameter("file", file);
        // The authority is the package name plus ".provider", so the file must lie under the app's
        // own provider paths.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        try {
            Boolean deleted;
            // On API 30+ the content resolver is tried first. If it deletes zero rows, or on older
            // APIs, File.delete is the fallback. Its failure is raised as SecurityException so the
            // media-store path below handles both cases alike.
            if (Build.VERSION.SDK_INT >= 30 && context.getContentResolver().delete(uri, null, null) > 0) {
                deleted = Boolean.TRUE;
            } else {
                if (!file.delete()) {
                    throw new SecurityException("Unable to delete file directly");
                }
                deleted = Boolean.TRUE;
            }
            // Only true reaches this line; every failure leaves through the catch blocks.
            deleteResult.setValue(deleted);
        } catch (SecurityException e) {
            // The absolute path is matched against the _data column of each media collection in
            // turn.
            String absolutePath = file.getAbsolutePath();
            ContentResolver contentResolver = context.getContentResolver();
            // Look the file up in the media store to ask the user for its deletion
            Uri contentUri = null;
            // Collections are searched in the order images, audio, video; the first match wins and
            // ends the loop.
            Iterator iterator = ArraysKt.asList(new Uri[]{MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.EXTERNAL_CONTENT_URI})
                    .iterator();
            while (iterator.hasNext()) {
                Uri collection = (Uri) iterator.next();
                // A null cursor just moves the search on to the next collection.
                Cursor cursor = contentResolver.query(collection, new String[]{"_id"}, "_data = ?",
                        new String[]{absolutePath}, null);
                if (cursor != null) {
                    Uri found = null;
                    try {
                        if (cursor.moveToFirst()) {
                            found = ContentUris.withAppendedId(collection,
                                    cursor.getLong(cursor.getColumnIndexOrThrow("_id")));
                        }
                    } catch (Throwable t) {
                        // The cursor is closed on both paths: here before rethrowing, and below
                        // before the found URI is used.
                        KotlinIntrinsics.closeFinally(cursor, t);
                        throw t;
                    }
                    KotlinIntrinsics.closeFinally(cursor, null);
                    if (found != null) {
                        contentUri = found;
                        break;
                    }
                }
            }
            if (contentUri != null) {
                int sdk = Build.VERSION.SDK_INT;
                IntentSender intentSender = null;
                // API 30+ builds a system delete request for the found URI. API 29 can only reuse
                // the user action of a RecoverableSecurityException. Below 29 no sender is found.
                if (sdk >= 30) {
                    PendingIntent deleteRequest = MediaStore.createDeleteRequest(context.getContentResolver(),
                            (Collection) CollectionsKt.listOf(contentUri));
                    intentSender = deleteRequest.getIntentSender();
                } else if (sdk >= 29 && e instanceof RecoverableSecurityException) {
                    RemoteAction userAction = ((RecoverableSecurityException) e).getUserAction();
                    if (userAction != null) {
                        PendingIntent actionIntent = userAction.getActionIntent();
                        if (actionIntent != null) {
                            intentSender = actionIntent.getIntentSender();
                        }
                    }
                }
                // A sender means the user must confirm, so only pendingRequest is set and
                // deleteResult stays as it was; without a sender the deletion is reported as
                // failed.
                if (intentSender != null) {
                    viewModel.pendingRequest.setValue(new IntentSenderRequest.Builder(intentSender).build());
                } else {
                    deleteResult.setValue(Boolean.FALSE);
                }
            } else {
                // The file is in no media collection, so there is nothing to ask the user and the
                // result is false.
                deleteResult.setValue(Boolean.FALSE);
            }
        } catch (Exception e) {
            // Any other exception is reported as false, with no retry.
            deleteResult.setValue(Boolean.FALSE);
        }
        // The list is not changed in this body, so this sees the list as it was before any
        // removal; the fragment's binding is checked for null here.
        if (this.files.isEmpty()) {
            FragmentFilesBinding fragmentFilesBinding = this.fragment.binding;
            KotlinIntrinsics.checkNotNull(fragmentFilesBinding);
            fragmentFilesBinding.clEmpty.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }
}
