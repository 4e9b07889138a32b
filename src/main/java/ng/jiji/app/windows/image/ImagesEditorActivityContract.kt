/*
 * Launches ImageEditActivity with an image list and a start index, and reads back the edited list
 * from the "images" extra as a JSON array. The result is null when the result code is not
 * RESULT_OK or when that extra is missing.
 */
package ng.jiji.app.windows.image

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import ng.jiji.app.utils.mapObjects
import ng.jiji.bl_entities.ad.image.AdImageInfo
import org.json.JSONArray

class ImagesEditorActivityContract : ActivityResultContract<Pair<List<AdImageInfo>, Int>, List<AdImageInfo>?>() {

    override fun createIntent(context: Context, input: Pair<List<AdImageInfo>, Int>): Intent =
        ImageEditActivity.createIntent(context, input.first, input.second)

    override fun parseResult(resultCode: Int, intent: Intent?): List<AdImageInfo>? =
        if (resultCode == Activity.RESULT_OK && intent != null && intent.hasExtra("images")) {
            // Each JSON object in the array becomes one AdImageInfo through AdImageInfo.parse.
            JSONArray(intent.getStringExtra("images")).mapObjects { json -> AdImageInfo.parse(json) }
        } else null

}
