package ng.jiji.app.api.model.response

import com.google.gson.annotations.SerializedName

/**
 * One page of chats found by a search. Like ChatsResponse, the chats come under "messages";
 * nextUrl is the next page, null on the last one.
 */
class SearchChatsResponse(
    @SerializedName("messages")
    val chats: List<ChatsResponse.Chat>,
    @SerializedName("next_url")
    val nextUrl: String?
) : BaseResponse()
