/*
 * Loads a server-defined form for the current flow, builds an input for each field, uploads each
 * file as it is picked, and posts the form. onViewCreated fetches the form, and showForm fills the
 * header texts and builds EditTexts and Buttons into fieldsPanel, keyed by field name. A file
 * button records its field and opens the picker. onFilePicked then copies the content to the
 * cache, uploads it, and stores the returned id. submit gathers text values and upload ids and
 * posts them. Every network callback returns before touching views when isFinishing() is true.
 */
package ng.jiji.app.pages.blocked_user.submit_docs;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import ng.jiji.app.JijiApp;
import ng.jiji.app.R;
import ng.jiji.app.common.page.base.view.BasePage;
import ng.jiji.app.databinding.FragmentSubmitDocumentsV2Binding;
import ng.jiji.networking.parsers.IObjectParser;
import ng.jiji.utils.files.FilePathSource;
import ng.jiji.utils.json.JSON;
import ng.jiji.utils.texts.TextUtils;

/**
 * Documents asked of the user (the request's extra names why: a block reason, "phone_change"...):
 * the server's form of text and file fields; each file is uploaded when picked and the form sent
 * with the uploaded ids. The form is {"title","hint","alert","moderated_docs",
 * "fields":[{"name","title","type":"text"|"file"}]}.
 */
public class SubmitDocumentsPageV2 extends BasePage {

    /**
     * Parses each response body as one JSON object; the JSONObject constructor throws
     * JSONException on a body that is not one.
     */
    private static final IObjectParser<JSONObject> JSON_PARSER = (body, headers) -> new JSONObject(body);

    private FragmentSubmitDocumentsV2Binding binding;
    /**
     * LinkedHashMap keeps the form's field order, so submit checks text fields top to bottom and
     * flags the first empty one.
     */
    private final Map<String, EditText> textFields = new LinkedHashMap<>();
    private final Map<String, Button> fileFields = new LinkedHashMap<>();
    /**
     * Maps a field name to the id its upload returned. showForm does not clear it, so an upload
     * stays counted for a field of the same name if the form is drawn again.
     */
    private final Map<String, String> uploaded = new LinkedHashMap<>();
    /**
     * Stays set after a pick until another file button overwrites it.
     */
    private String pickingField;

    /**
     * Registered as a field so it exists before the fragment starts; the callback receives null
     * when the user cancels.
     */
    private final ActivityResultLauncher<String> pickFile =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onFilePicked);

    public SubmitDocumentsPageV2() {
        this.layout = R.layout.fragment_submit_documents_v2;
    }

    @Override
    protected CharSequence getTitle() {
        return getString(R.string.submit_documents);
    }

    private String flow() {
        // Without an extra the flow is "documents", and the same value names both the form fetched
        // and the form posted.
        return request.getExtra() != null ? request.getExtra() : "documents";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentSubmitDocumentsV2Binding.bind(view);
        binding.submit.setOnClickListener(v -> submit());
        // Stays disabled until showForm has built the fields, so an empty form cannot be posted
        // early.
        binding.submit.setEnabled(false);
        callbacks.progressShow(R.string.loading);
        JijiApp.app().getApi().getUserBlockedForm(flow(), JSON_PARSER, response -> {
            if (isFinishing()) return;
            callbacks.progressHide();
            JSONObject form = response.getResult();
            // A failed call and a missing body both go to handleError, and the submit button then
            // stays disabled.
            if (!response.isSuccess() || form == null) {
                handleError(response.getStatus(), response.getErrorBody());
                return;
            }
            showForm(form);
        });
    }

    private void showForm(JSONObject form) {
        // Each header text below is tested against null, which stands for a missing value; a
        // missing alert or moderated_docs hides its views.
        String hint = JSON.optString(form, "hint");
        binding.hint.setText(hint != null ? TextUtils.html(hint) : null);
        String alert = JSON.optString(form, "alert");
        binding.alert.setText(alert);
        binding.alert.setVisibility(alert != null ? View.VISIBLE : View.GONE);
        String moderated = JSON.optString(form, "moderated_docs");
        binding.moderatedDocs.setText(moderated);
        binding.moderatedDocs.setVisibility(moderated != null ? View.VISIBLE : View.GONE);
        // The moderated docs title follows its text's visibility, so neither shows without the
        // other.
        binding.moderatedDocsTitle.setVisibility(moderated != null ? View.VISIBLE : View.GONE);
        // Clearing first means a repeated showForm rebuilds the panel instead of adding duplicate
        // inputs.
        binding.fieldsPanel.removeAllViews();
        textFields.clear();
        fileFields.clear();
        JSONArray fields = form.optJSONArray("fields");
        // A missing "fields" array gives a form with no inputs; submit then posts only phone_id,
        // if present.
        for (int i = 0; fields != null && i < fields.length(); i++) {
            JSONObject field = fields.optJSONObject(i);
            if (field == null) continue;
            // Two fields with the same name share one map entry, the later one winning, though
            // both views stay in the panel.
            String name = field.optString("name");
            String title = field.optString("title");
            // Any type other than "file", including a missing type, becomes a text input.
            if ("file".equals(field.optString("type"))) {
                Button button = new Button(requireContext());
                button.setText(title);
                button.setOnClickListener(v -> {
                    // Remembered before launching, because the picker result carries only a uri,
                    // not the field it was for.
                    pickingField = name;
                    pickFile.launch("image/*");
                });
                binding.fieldsPanel.addView(button);
                fileFields.put(name, button);
            } else {
                EditText input = new EditText(requireContext());
                input.setHint(title);
                binding.fieldsPanel.addView(input);
                textFields.put(name, input);
            }
        }
        binding.submit.setEnabled(true);
    }

    private void onFilePicked(Uri uri) {
        String field = pickingField;
        if (uri == null || field == null || isFinishing()) return;
        // One cache file per field name, so picking again for the same field overwrites the
        // earlier copy.
        File file = new File(requireContext().getCacheDir(), "document_" + field);
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // The resolver can return a null stream; the pick then ends quietly, with no message
            // and no upload.
            if (in == null) return;
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read stops returning bytes.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (Exception e) {
            // Any read or write failure shows the generic error and skips the upload.
            showInstantMessage(1000, R.string.bad_request);
            return;
        }
        callbacks.progressShow(R.string.loading);
        JijiApp.app().getApi().uploadUserBlockedDoc(new FilePathSource(file.getAbsolutePath()), JSON_PARSER, response -> {
            if (isFinishing()) return;
            callbacks.progressHide();
            JSONObject data = response.getResult();
            // Success needs isSuccess, a body, and a "status" of "ok" in any letter case; the id
            // is then stored under the field's name.
            if (response.isSuccess() && data != null && "ok".equalsIgnoreCase(data.optString("status"))) {
                uploaded.put(field, data.optString("id"));
                Button button = fileFields.get(field);
                // The check icon goes in the end slot, on the right in left-to-right layouts,
                // marking the field as done.
                if (button != null) button.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_ok, 0);
            } else if (!handleError(response.getStatus(), response.getErrorBody())) {
                // Reached only when handleError returns false, so the generic message is shown
                // instead.
                showInstantMessage(1000, R.string.bad_request);
            }
        });
    }

    private void submit() {
        JSONObject params = new JSONObject();
        try {
            for (Map.Entry<String, EditText> entry : textFields.entrySet()) {
                String value = entry.getValue().getText().toString().trim();
                // Trimming makes a value of only spaces count as empty; the first empty field gets
                // the error and nothing is posted.
                if (value.isEmpty()) {
                    entry.getValue().setError(getString(R.string.field_required));
                    return;
                }
                params.put(entry.getKey(), value);
            }
            // Every file field needs an upload id; the first one missing stops the submit with a
            // message.
            for (String name : fileFields.keySet()) {
                if (!uploaded.containsKey(name)) {
                    showInstantMessage(1000, R.string.submit_documents_file_needed);
                    return;
                }
                params.put(name, uploaded.get(name));
            }
            String phoneId = request.getArgument("ARG_PHONE_ID");
            // Added after the fields, so it replaces any form field also named phone_id.
            if (phoneId != null) params.put("phone_id", phoneId);
        } catch (JSONException e) {
            // If put ever throws, the trace is printed and the params built so far are still
            // posted.
            e.printStackTrace();
        }
        callbacks.progressShow(R.string.loading);
        JijiApp.app().getApi().postUserBlockedForm(flow(), params, JSON_PARSER, response -> {
            if (isFinishing()) return;
            callbacks.progressHide();
            JSONObject data = response.getResult();
            if (!response.isSuccess() || data == null) {
                // A failed call goes to handleError, falling back to the generic message when it
                // returns false.
                if (!handleError(response.getStatus(), response.getErrorBody())) showInstantMessage(1000, R.string.bad_request);
                return;
            }
            String message = JSON.optString(data, "message");
            // Only status "ok", in any case, closes the page, showing the server's message or the
            // default text. Otherwise the server's message, if any, is shown and the page stays
            // open.
            if ("ok".equalsIgnoreCase(data.optString("status"))) {
                showInstantMessage(1000, message != null ? message : getString(R.string.submit_documents_sent));
                back();
            } else if (message != null) {
                showInstantMessage(1000, message);
            } else {
                showInstantMessage(1000, R.string.bad_request);
            }
        });
    }

    @Override
    public String getPageName() {
        return "SubmitDocuments";
    }
}
