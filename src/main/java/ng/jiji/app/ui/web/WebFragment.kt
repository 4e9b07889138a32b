/*
 * Shows either a remote page or an HTML fragment in a WebView, driven by the state that
 * WebViewModel publishes. onInitView configures the WebView and a progress hook that toggles the
 * loader. onInitData loads content from each state and stages the saved scroll offset, which the
 * hook applies once progress reaches 100. onPause hands the current offset back to the view model,
 * and the WebView's own history is saved and restored through the instance-state bundle.
 * formatHtml wraps inline HTML with styles and theme colors before it is loaded.
 */
package ng.jiji.app.ui.web

import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import ng.jiji.app.R
import ng.jiji.app.api.PageRequest
import ng.jiji.app.databinding.FragmentWebBinding
import ng.jiji.app.net.ApiPrefs
import ng.jiji.app.pages.base.BaseViewModelFragment
import ng.jiji.app.pages.base.FragmentViewBindingProperty
import ng.jiji.app.pages.base.viewModel
import ng.jiji.utils.ext.getColorCompat

class WebFragment : BaseViewModelFragment<WebViewModel>(R.layout.fragment_web) {

    val binding: FragmentWebBinding by FragmentViewBindingProperty(
        FragmentWebBinding::bind
    )

    override val viewModel: WebViewModel by viewModel()

    private var pendingScrollY: Int? = null

    override fun onInitView(view: View) = with(binding) {
        wvContent.run {
            settings.run {
                javaScriptEnabled = true
                setBuiltInZoomControls(true) // allow pinch to zoom
                displayZoomControls = false // disable the default zoom controls on the page
                setSupportZoom(true)
                userAgentString = ApiPrefs.USER_AGENT
            }
            webChromeClient = object: WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // Any value below 100 keeps the blocking loader up. At 100 the staged offset
                    // is posted so it runs after the page lays out, then cleared so later progress
                    // events don't scroll again.
                    if (newProgress == 100) {
                        onHideLoading()
                        pendingScrollY?.let { y -> view.post { view.scrollY = y } }
                        pendingScrollY = null
                    } else {
                        onShowBlocking()
                    }
                }
            }
        }
    }

    override fun onInitData(savedInstanceState: Bundle?) {
        // The destructuring follows UiState's declaration order: title, url, html, position.
        viewModel.uiState.observe(viewLifecycleOwner) { (title, url, html, position) ->
            setTitle(title)

            // A non-empty url takes precedence over html; if both are empty nothing is loaded.
            when {
                url.isNotEmpty() -> binding.wvContent.loadUrl(url)
                html.isNotEmpty() -> binding.wvContent.loadDataWithBaseURL(
                    /*baseUrl = */getString(R.string.api_root_domain),
                    /*data = */formatHtml(html),
                    /*mimeType = */MIME_TYPE_TEXT_HTML,
                    /*encoding = */ENCODING_UTF_8,
                    /*historyUrl = */null
                )
            }

            // Applies the offset saved in onPause once loading completes, which is 0 for a freshly created state.
            pendingScrollY = position
        }
    }

    override fun onPause() {
        super.onPause()
        // Stored in the view model so the offset outlives view recreation and is reapplied through
        // pendingScrollY.
        viewModel.savePosition(binding.wvContent.scrollY)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        binding.wvContent.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            binding.wvContent.restoreState(savedInstanceState)
        }
    }

    private fun formatHtml(html: String?): String = buildString {
        // Masking with 0xFFFFFF drops the alpha byte so the CSS gets six hex digits, e.g.
        // 0xFF112233 becomes #112233.
        val linkColorString = "#%06X".format(
            requireContext().getColorCompat(R.color.green50) and 0xFFFFFF
        )

        val textColorString = "#%06X".format(
            requireContext().getColorCompat(R.color.text) and 0xFFFFFF
        )

        append(
            "<style>img{display: block;height: auto;max-width: 100%;} .root{margin-left:2%; margin-top:4%; margin-right:2%}</style>"
        )

        append(
            """
            <style type="text/css">
                @font-face {
                    font-family: 'Roboto';
                    src: url('file:///android_res/font/roboto_regular.ttf');
                }
                body {font-family: 'Roboto'; color:$textColorString;}
                a {color:$linkColorString; text-decoration:none;}
            </style>
        """.trimIndent()
        )

        append("<div class=\"root\">")
        // The content sits inside the root div so the margins from the first style block apply;
        // null becomes an empty body.
        append(html ?: "")
        append("</div>")
    }

    companion object {

        // Constant variables
        const val MIME_TYPE_TEXT_HTML: String = "text/html"
        const val ENCODING_UTF_8: String = "utf-8"

        // Control variables
        const val ARG_TITLE = "ARG_TITLE"
        const val ARG_HTML = "ARG_HTML"
        const val ARG_URL = "ARG_URL"

        /**
         * All three arguments are always added, empty when not passed; WebViewModel closes the
         * page when both html and url are empty.
         */
        fun makePageRequest(title: String = "", html: String = "", url: String = ""): PageRequest =
            PageRequest(R.layout.fragment_web).apply {
                addArgument(ARG_TITLE, title)
                addArgument(ARG_HTML, html)
                addArgument(ARG_URL, url)
            }
    }
}
