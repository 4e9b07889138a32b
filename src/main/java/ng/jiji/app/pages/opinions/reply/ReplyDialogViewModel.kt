package ng.jiji.app.pages.opinions.reply

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ng.jiji.app.api.Api
import ng.jiji.app.pages.base.BaseViewModel

/**
 * Holds the reply being typed to an opinion; a reply can be sent once it holds some text.
 */
class ReplyDialogViewModel @Inject constructor(
    private val api: Api,
) : BaseViewModel() {

    private val _canSend = MutableLiveData(false)
    val canSend: LiveData<Boolean> = _canSend

    var message: String = ""
        private set

    fun onMessageChanged(text: String) {
        message = text.trim()
        _canSend.value = message.isNotEmpty()
    }
}
