package ng.jiji.app.utils

import java.util.Observable

/**
 * A string value that tells its observers (with the new value) each time it changes.
 */
class ObservableString(private var value: String? = null) : Observable() {

    fun getValue(): String? = value

    fun setValue(newValue: String?) {
        if (newValue == value) return
        value = newValue
        setChanged()
        notifyObservers(newValue)
    }
}
