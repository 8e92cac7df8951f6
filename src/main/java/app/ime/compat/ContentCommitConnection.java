/*
 * Intercepts content committed by an input method and turns the InputContentInfo into a clip-based
 * content payload. When the IME grants read permission, it first requests permission on the
 * content URI. It then dispatches the payload to the delegate's target. The wrapped base
 * connection handles the commit when the permission request fails or when dispatch returns
 * leftover payload; otherwise the commit is reported as handled.
 */
package app.ime.compat;

import app.camera.CallbackAdapter;

import app.evaluation.ClipContentBuilder;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import richcontent.CommitDispatcher;
import richcontent.ContentInfoBuilder;
import richcontent.ContentInfoBuilderImpl;
import richcontent.ContentPayload;
import richcontent.InputContentHolder;

import widget.ContentTarget;

/**
 * Wraps an {@link InputConnection} and hands content committed by the IME to the delegate's
 * target as a content payload. When the target does not consume it, the wrapped connection
 * handles the commit.
 */
public final class ContentCommitConnection extends InputConnectionWrapper {

    public final CallbackAdapter delegate;

    public ContentCommitConnection(InputConnection base, CallbackAdapter delegate) {
        // Passing false marks the wrapper as not mutable under InputConnectionWrapper's contract.
        super(base, false);
        this.delegate = delegate;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputContentHolder request = null;
        if (inputContentInfo != null) {
            // The info is wrapped twice. Every later read goes through request.wrapped, then that
            // holder's wrapped field, to reach the InputContentInfo.
            request = new InputContentHolder(new InputContentHolder(inputContentInfo));
        }

        Bundle extras;
        // With the read-grant flag, permission is requested before anything reads the URI. If the
        // request fails, the base connection gets the original arguments unchanged.
        if ((flags & InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                ((InputContentInfo) ((InputContentHolder) request.wrapped).wrapped).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return super.commitContent(inputContentInfo, flags, opts);
            }
            InputContentInfo real = (InputContentInfo) ((InputContentHolder) request.wrapped).wrapped;
            // A new Bundle is built rather than changing the caller's opts. The info is then
            // stored under the extra key so the receiver can reach it.
            extras = (opts == null) ? new Bundle() : new Bundle(opts);
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", real);
        } else {
            // Without the grant flag, the caller's opts pass through as they are, null included.
            extras = opts;
        }

        // The clip carries one item, the content URI, labelled with the info's description.
        ClipData clip = new ClipData(
                ((InputContentInfo) ((InputContentHolder) request.wrapped).wrapped).getDescription(),
                new ClipData.Item(((InputContentInfo) ((InputContentHolder) request.wrapped).wrapped).getContentUri()));
        ContentInfoBuilder builder;
        // From API 31, ClipContentBuilder builds the payload. Older versions fill a
        // ContentInfoBuilderImpl's fields directly. Both pass the same flags value, 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ClipContentBuilder(clip, 2);
        } else {
            ContentInfoBuilderImpl fallback = new ContentInfoBuilderImpl();
            fallback.clip = clip;
            fallback.flags = 2;
            builder = fallback;
        }
        builder.setLinkUri(((InputContentInfo) ((InputContentHolder) request.wrapped).wrapped).getLinkUri());
        builder.setExtras(extras);
        ContentPayload payload = builder.build();

        // A null result means the target consumed the whole payload.
        if (CommitDispatcher.dispatch((ContentTarget) delegate.target, payload) != null) {
            // The base connection receives the original info, flags and opts, not the built
            // payload.
            return super.commitContent(inputContentInfo, flags, opts);
        }
        return true;
    }
}
