/*
 * Checks the API model layer without any network. It covers query parameter lists that keep
 * repeated keys, a PageRequest sent through PageRequestConverter's JSON form and read back,
 * PageRequest's download and expiry rules, the link-segment tests in RegexUtils, and Gson parsing
 * of reply values whose JSON type varies. Each test builds its input inline and asserts on the
 * result. The tests share only the Gson instance, which keeps no state between calls.
 */
package ng.jiji.app.api

import com.google.gson.Gson
import ng.jiji.app.api.model.request.QueryParams
import ng.jiji.app.api.model.request.queryOf
import ng.jiji.app.api.model.request.toQueryParams
import ng.jiji.app.api.model.response.AttrValue
import ng.jiji.app.api.model.response.BaseResponse
import ng.jiji.app.api.model.response.FilterValueId
import ng.jiji.app.api.model.response.UserAdsResponse
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiModelsTest {

    /**
     * A default Gson with no adapters registered here, so every parse below runs against that
     * plain setup.
     */
    private val gson = Gson()

    @Test
    fun queryParamsSendEveryValueOfARepeatedKeyAndPutReplacesThem() {
        // The list keeps both "make" pairs in insertion order, so entries yields three pairs
        // rather than one per key.
        val params = listOf("make" to "bmw", "make" to "audi", "year" to "2010").toQueryParams()
        assertEquals(listOf("make=bmw", "make=audi", "year=2010"), params.entries.map { "${it.key}=${it.value}" })

        // Putting an existing key drops its earlier entries and appends the new one at the end.
        // That is why "make" now follows "year", giving year=2010, make=kia, term=red, and why the
        // lookup returns "kia".
        params.put("make", "kia")
        params.put("term", "red")
        assertEquals(listOf("year=2010", "make=kia", "term=red"), params.entries.map { "${it.key}=${it.value}" })
        assertEquals("kia", params["make"])
        // With no arguments queryOf is empty. With one key and one value, copied into a HashMap,
        // it equals a one-entry map.
        assertTrue(queryOf().isEmpty())
        assertEquals(mapOf("parent" to "7"), HashMap(queryOf("parent", "7")))
    }

    @Test
    fun pageRequestSurvivesJsonWithNestedRequestDataAndNullArguments() {
        // An inner request of layout 11 with one argument; it is nested as extraData below, so the
        // round trip must carry a whole request inside another.
        val back = PageRequest(11)
        back.addArgument("ARG_SELECTED_TAB", "active")
        // Built with false, and the copy is still expected to want a download, unlike the
        // one-argument PageRequest(1) in the next test.
        val request = PageRequest(42, false)
        request.id = 5
        request.extra = "title"
        request.extraData = back
        request.setData(JSONObject().put("MODE", 2))
        request.isCanFetchMore = false
        request.style = PageRequest.ListStyle.GALLERY
        // A null argument value: after the round trip the key must still be present while its
        // value reads back as null.
        request.addArgument("ARG_JSON_PACKAGES", null)

        // Goes through text and back to a JSONObject, so only what survives the string form
        // passes.
        val copy = PageRequestConverter.fromJSON(JSONObject(PageRequestConverter.asJSON(request).toString()))

        assertEquals(42, copy.layout)
        // layout_2 comes back equal to layout.
        assertEquals(copy.layout, copy.layout_2)
        assertTrue(copy.shouldDownload())
        assertEquals(5, copy.id)
        assertEquals("title", copy.extra)
        // data reads back as a list whose first element holds what was given to setData.
        assertEquals(2, copy.data[0].getInt("MODE"))
        assertFalse(copy.isCanFetchMore)
        assertEquals(PageRequest.ListStyle.GALLERY, copy.style)
        assertTrue(copy.arguments.containsKey("ARG_JSON_PACKAGES"))
        assertNull(copy.getArgument("ARG_JSON_PACKAGES"))
        // extraData comes back as a PageRequest rather than raw JSON, with its own arguments
        // intact.
        val nested = copy.extraData as PageRequest
        assertEquals(11, nested.layout)
        assertEquals("active", nested.getArgument("ARG_SELECTED_TAB"))
    }

    @Test
    fun pageDataIsDownloadedOnlyUntilReadyAndExpiresWithAge() {
        // shouldDownload is true until isDataReady is set. A request made with only a layout never
        // wants a download.
        val request = PageRequest(1, false)
        assertTrue(request.shouldDownload())
        request.isDataReady = true
        assertFalse(request.shouldDownload())
        assertFalse(PageRequest(1).shouldDownload())

        // A fresh request counts as expired for a 60,000 ms limit. Once timeModified is set to
        // 1,000 ms ago, that age is inside 60,000 but over 500, so the limit is a millisecond age.
        assertTrue(request.isDataExpired(60_000))
        request.timeModified = System.currentTimeMillis() - 1_000
        assertFalse(request.isDataExpired(60_000))
        assertTrue(request.isDataExpired(500))
    }

    @Test
    fun linkSegmentsAreToldApart() {
        // A segment of digits only is an id and not a slug. A category tag starts with digits and
        // then a hyphen, so the reverse order fails. "12a" is not an id.
        assertTrue(RegexUtils.isId("123"))
        assertFalse(RegexUtils.isSlug("123"))
        assertTrue(RegexUtils.isCategoryTag("123-iphone"))
        assertFalse(RegexUtils.isCategoryTag("iphone-123"))
        assertTrue(RegexUtils.isSlug("toyota-camry"))
        assertFalse(RegexUtils.isId("12a"))
        // decodeSlug turns hyphens and underscores into single spaces and drops the trailing one,
        // so "camry__2010-" ends as "camry 2010".
        assertEquals("toyota camry 2010", RegexUtils.decodeSlug("toyota-camry__2010-"))
    }

    @Test
    fun replyValuesOfVaryingJsonTypesAreParsed() {
        // AttrValue picks its case by JSON token type. An integer gives IntValue, a fractional
        // number gives StringValue with its text, a boolean gives BoolValue, and an array gives
        // IdList of Longs.
        assertEquals(AttrValue.IntValue(5), gson.fromJson("5", AttrValue::class.java))
        assertEquals(AttrValue.StringValue("2.5"), gson.fromJson("2.5", AttrValue::class.java))
        assertEquals(AttrValue.BoolValue(true), gson.fromJson("true", AttrValue::class.java))
        assertEquals(AttrValue.IdList(listOf(1L, 2L)), gson.fromJson("[1,2]", AttrValue::class.java))
        // FilterValueId is read from a JSON string: "all" maps to All and a digit string maps to
        // Id with its number.
        assertEquals(FilterValueId.All, gson.fromJson("\"all\"", FilterValueId::class.java))
        assertEquals(FilterValueId.Id(12), gson.fromJson("\"12\"", FilterValueId::class.java))

        // isSuccess is true only for status "OK". An error status and a missing status both read
        // as false.
        assertTrue(gson.fromJson("{\"status\":\"OK\"}", BaseResponse::class.java).isSuccess)
        assertFalse(gson.fromJson("{\"status\":\"error\",\"message\":\"m\"}", BaseResponse::class.java).isSuccess)
        assertFalse(gson.fromJson("{}", BaseResponse::class.java).isSuccess)
    }

    @Test
    fun sellerAdvertsReadTheListAdvertFieldsAndKeepTheLineCountOutOfJson() {
        val reply = gson.fromJson(
            "{\"found\":3,\"results\":[{\"id\":7,\"title\":\"Car\",\"is_top\":true}]}",
            UserAdsResponse::class.java
        )
        // The one result maps snake-case is_top to isTop.
        val advert = reply.results!!.single()
        assertEquals(7L, advert.id)
        assertEquals("Car", advert.title)
        assertEquals(true, advert.isTop)
        // descriptionLineCount can be set on the reply but is left out when Gson writes it back.
        reply.descriptionLineCount = 4
        assertFalse(gson.toJson(reply).contains("descriptionLineCount"))
    }
}
