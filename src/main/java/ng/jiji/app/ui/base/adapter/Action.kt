/*
 * Marker interface for user actions, with singleton retry and network-diagnostics cases.
 */
package ng.jiji.app.ui.base.adapter

interface Action {

    object RetryClick : Action

    object RunNetworkDiagnosticsClick : Action
}
