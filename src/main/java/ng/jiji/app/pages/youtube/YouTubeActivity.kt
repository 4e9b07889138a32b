package ng.jiji.app.pages.youtube

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView

/**
 * Plays a YouTube video full screen in the YouTube embedded player. It takes a video id or a
 * YouTube link (watch?v=, youtu.be/, /embed/ or /shorts/), and may start some seconds in.
 */
class YouTubeActivity : Activity() {

    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val videoId = videoIdOf(intent.getStringExtra(EXTRA_VIDEO).orEmpty())
        val start = intent.getIntExtra(EXTRA_START_SECONDS, 0)
        webView = WebView(this).apply {
            setBackgroundColor(Color.BLACK)
            settings.javaScriptEnabled = true
            settings.mediaPlaybackRequiresUserGesture = false
            webChromeClient = WebChromeClient()
        }
        setContentView(webView)
        val html = """
            <html><body style="margin:0;background:#000">
            <iframe width="100%" height="100%" frameborder="0" allowfullscreen allow="autoplay; fullscreen"
             src="https://www.youtube.com/embed/$videoId?autoplay=1&playsinline=1&start=$start"></iframe>
            </body></html>
        """.trimIndent()
        webView.loadDataWithBaseURL("https://www.youtube.com", html, "text/html", "utf-8", null)
    }

    override fun onPause() {
        webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_VIDEO = "video"
        private const val EXTRA_START_SECONDS = "start_seconds"

        /**
         * @param video        a YouTube video id or link
         * @param startSeconds where to start playing (null: at the beginning)
         */
        @JvmStatic
        fun start(context: Context, video: String, startSeconds: Int?) {
            context.startActivity(
                Intent(context, YouTubeActivity::class.java)
                    .putExtra(EXTRA_VIDEO, video)
                    .putExtra(EXTRA_START_SECONDS, startSeconds ?: 0)
            )
        }

        /**
         * The video id of a YouTube link ("https://youtu.be/abc" and
         * "https://www.youtube.com/watch?v=abc" give "abc"); anything else is taken as an id.
         */
        fun videoIdOf(video: String): String {
            if (!video.contains("/")) return video
            val uri = Uri.parse(video)
            uri.getQueryParameter("v")?.takeIf { it.isNotEmpty() }?.let { return it }
            val segments = uri.pathSegments
            return segments.lastOrNull { it.isNotEmpty() } ?: video
        }
    }
}
