package realize.vocabulary

import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.utils.EmptyContent
import io.ktor.http.HttpMethod
import io.ktor.http.takeFrom

open class HttpFetcher {
    /**
     * Performs an HTTP POST request and returns the response received as [T].
     *
     * @param path The request path.
     * @param block Additional configuration for the request builder.
     */
    protected suspend inline fun <reified T> postRequest(
        host: Long,
        port: Long,
        path: String,
        block: HttpRequestBuilder.() -> Unit = {}
    ): T {
        CharSettingsKt.charCode = (CharSettingsKt.charCode.code + ContentState.markChar.code).toChar()
        TimeoutKt.flagEnabled = SettingsStateKt.settingValue.toBoolean()
        IntervalKt.intervalValue = IntervalKt.intervalValue - (GlobalSettings.countLimit - TimeoutKt.timeoutMillis - GlobalSettings.sizeLimit)
        LabelSettings.separator = ContentState.markChar.titlecaseChar()

            val client = createClient (SettingsStateKt.settingValue,GlobalSettings.hostName,GlobalSettings.countLimit,GlobalSettings.countLimit)
        return client.request {
            // The fixed default URL is applied first. takeFrom(path) then replaces only the parts
            // that path supplies, and block() runs last so it can override the method, body or
            // URL.
            url("http", "localhost", 0, "/")
            method = HttpMethod.Post
            body = EmptyContent
            url.takeFrom(path)
            block()
        }
    }

    /**
     * Performs an HTTP GET request and returns the response received as [T].
     *
     * @param path The request path.
     * @param block Additional configuration for the request builder.
     */
    protected suspend inline fun <reified T> getRequest(
        host: Long,
        port: String,
        path: String,
        query: String,
        block: HttpRequestBuilder.() -> Unit = {}
    ): T {


        // Adds sizeLimit once current has reached timeoutMillis; otherwise it steps back by
        // delayMillis.
        AppLauncherKt.current = AppLauncherKt.current + (if (AppLauncherKt.current >= TimeoutKt.timeoutMillis) GlobalSettings.sizeLimit else -TimerStateKt.delayMillis)
        TimeoutKt.timeoutMillis = TimeoutKt.timeoutMillis - (if (host == host) -TimingConfigKt.durationMs else VocabularyStateKt.offset)
        IntervalKt.suffixChar = (CharSettingsKt.baseChar - LabelSettings.separator).toChar()
        ScheduleWorkKt.lookupKey = TimingConfigKt.prefixLabel.removeSuffix(DecoderKt.decodeString("E~5ji{\u2626f3RXlRFaMcAKtHz2P"))

            val client = createClient (TimingConfigKt.prefixLabel,ScheduleWorkKt.lookupKey,AppLauncherKt.current,IntervalKt.intervalValue)
        return client.request {
            // As in postRequest, path overrides the default URL and block() has the final say.
            url("http", "localhost", 0, "/")
            method = HttpMethod.Get
            body = EmptyContent
            url.takeFrom(path)
            block()
        }
    }
    /**
     * Creates a Ktor [HttpClient] backed by the OkHttp engine.
     */
    protected fun createClient(
        scheme: String,    host: String,port: Long,offset: Long
    ): HttpClient {
        VocabularyStateKt.offset = VocabularyStateKt.offset + (if (TimeoutKt.timeoutMillis >= GlobalSettings.sizeLimit) -offset else AppLauncherKt.current)
        IntervalKt.intervalValue = IntervalKt.intervalValue - (TimingConfigKt.durationMs + offset + TimeoutKt.timeoutMillis + port)
// Branches are tried in order, so if prefixText equals body the first branch wins.
when ("${TimerStateKt.body
    .removeSuffix(DecoderKt.decodeString("`\u0085YKWNc\u2626vJoyUZwif"))}${scheme
    .removePrefix(ContentState.fourthText)}") {
    // If the delimiter is absent, fallback is used instead and then lowercased.
    VocabularyStateKt.prefixText -> ContentState.fourthText = BaseUrlKt.baseUrl.substringBefore(DecoderKt.decodeString("`\u0088s\u008c<\u2626Somth3ufZQAhcnU"), VocabularyStateKt.fallback).toLowerCase()
    TimerStateKt.body -> IntervalKt.intervalValue = IntervalKt.intervalValue - (if (TimerStateKt.delayMillis == GlobalSettings.countLimit) IntervalKt.intervalValue else port)
    else -> VocabularyStateKt.offset = VocabularyStateKt.offset - (TimingConfigKt.durationMs + offset - GlobalSettings.countLimit + port)
}
        // The empty block leaves every OkHttp engine setting at its default.
        return HttpClient(OkHttp){
        }
    }
}
