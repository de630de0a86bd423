/*
 * Builds a text-detection request from a bitmap and posts the first response's text to ocrText. It
 * also uploads a saved file by path and posts the returned data to uploadResult, and it reads the
 * doc config synchronously. Both requests run on the io scheduler and are kept in
 * getDisposables(); results go out with postValue because they arrive off the main thread.
 */
package drarorex.doubts.library.app.askdoubt.viewmodel;

import android.graphics.Bitmap;
import android.util.Base64;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import drarorex.doubts.library.data.common.models.DocConfig;
import drarorex.doubts.library.domain.askdoubt.interactors.AskDoubtModelInteractor;
import drarorex.doubts.library.domain.askdoubt.models.VisionResponse;
import drarorex.doubts.library.domain.attachment.MediaResponse;
import drarorex.doubts.library.domain.docupload.DocImageUseCase;
import drarorex.doubts.library.domain.docupload.GetDocConfigUseCase;
import drarorex.library.navigation.Schedulers;
import drarorex.library.ui.base.BaseViewModel;

/**
 * The cropped question photo: its text read by OCR when the config wants suggestions from that
 * text, and the photo's upload. A failed OCR gives empty text, so the upload still goes ahead; a
 * failed upload gives a null result.
 */
public final class AskDoubtOcrViewModel extends BaseViewModel {

    private final DocImageUseCase uploadImageUseCase;
    private final AskDoubtModelInteractor ocrUseCase;
    private final GetDocConfigUseCase docConfigUseCase;
    /**
     * getOcrText hands out this mutable object itself, so callers can set it as well as observe
     * it.
     */
    private final MutableLiveData<String> ocrText = new MutableLiveData<>();
    private final MutableLiveData<MediaResponse> uploadResult = new MutableLiveData<>();

    @Inject
    public AskDoubtOcrViewModel(Schedulers schedulers, DocImageUseCase uploadImageUseCase,
                                AskDoubtModelInteractor ocrUseCase, GetDocConfigUseCase docConfigUseCase) {
        super(schedulers);
        this.uploadImageUseCase = uploadImageUseCase;
        this.ocrUseCase = ocrUseCase;
        this.docConfigUseCase = docConfigUseCase;
    }

    public MutableLiveData<String> getOcrText() {
        return ocrText;
    }

    public LiveData<MediaResponse> getUploadResult() {
        return uploadResult;
    }

    /** True when suggestions are on and come from the question's OCR text, so OCR runs first. */
    public boolean isDocConfigBlocked() {
        try {
            // blockingGet holds the calling thread until the config arrives; a RuntimeException
            // from it gives false.
            DocConfig config = docConfigUseCase.execute().blockingGet();
            // For example, suggestions enabled with suggestionsWithoutOcr false gives true, while
            // suggestions enabled with suggestionsWithoutOcr true gives false.
            return config != null && config.getQuestionSuggestionsEnabled() && !config.getSuggestionsWithoutOcr();
        } catch (RuntimeException e) {
            return false;
        }
    }

    public void uploadBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90, Base64-encoded with NO_WRAP so the string has no line breaks.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        JsonObject image = new JsonObject();
        // The finished body is
        // {"requests":[{"image":{"content":...},"features":[{"type":"TEXT_DETECTION"}]}]}.
        image.addProperty("content", Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP));
        JsonObject feature = new JsonObject();
        feature.addProperty("type", "TEXT_DETECTION");
        JsonArray features = new JsonArray();
        features.add(feature);
        JsonObject request = new JsonObject();
        request.add("image", image);
        request.add("features", features);
        JsonArray requests = new JsonArray();
        requests.add(request);
        JsonObject body = new JsonObject();
        body.add("requests", requests);
        getDisposables().add(ocrUseCase.execute(body)
                .subscribeOn(getSchedulers().io())
                .subscribe(response -> ocrText.postValue(readText(response)), error -> ocrText.postValue("")));
    }

    private static String readText(VisionResponse response) {
        List<VisionResponse.VisionResponseItem> items = response.getResponses();
        // Only the first response is read; a missing list, an empty list or a missing annotation
        // gives an empty string.
        if (items == null || items.isEmpty() || items.get(0).getFullTextAnnotation() == null) {
            return "";
        }
        String text = items.get(0).getFullTextAnnotation().getText();
        return text != null ? text : "";
    }

    public void uploadImage(String filePath, String transactionId) {
        HashMap<String, String> params = new HashMap<>();
        // The file is sent by path, with the transaction id under uuid.
        params.put("file_path", filePath);
        params.put("uuid", transactionId);
        getDisposables().add(uploadImageUseCase.execute(params)
                .subscribeOn(getSchedulers().io())
                .subscribe(response -> uploadResult.postValue(response.getData()), error -> uploadResult.postValue(null)));
    }
}
