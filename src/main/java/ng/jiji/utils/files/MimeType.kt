/*
 * Holds the MIME type string for PDF files as a constant.
 */
package ng.jiji.utils.files

object MimeType {
    const val PDF = "application/pdf"
}
