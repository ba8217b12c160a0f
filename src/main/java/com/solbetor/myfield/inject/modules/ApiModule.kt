/*
 * Builds this app's HTTP stack for dependency injection. One Gson with java.time adapters feeds a
 * single GsonConverterFactory shared by every Retrofit instance. The auth interceptor and
 * authenticator are attached to OkHttp clients. Each service gets its own `@Named` Retrofit built
 * from a client and a base URL passed through `ServerOverride.apply`, and an API interface is
 * created from that Retrofit. Because every provider is `@Singleton`, each client, Retrofit and
 * API is built once per component. A consumer's `@Named` string must match its provider exactly,
 * or injection resolves the wrong binding or fails.
 */
package com.solbetor.myfield.inject.modules

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.solbetor.account.ServerOverride
import com.solbetor.account.api.ApiAuthenticator
import com.solbetor.account.api.AuthInterceptor
import com.solbetor.myfield.api.BackupsApi
import com.solbetor.myfield.api.E360Api
import com.solbetor.myfield.api.FilesApi
import com.solbetor.myfield.api.HeavyJobApi
import com.solbetor.myfield.api.HeavyJobOldApi
import com.solbetor.myfield.api.OperatorApi
import com.solbetor.myfield.api.OperatorApiLongTimeOut
import com.solbetor.myfield.api.OperatorIdentityApi
import com.solbetor.myfield.api.SkillsApi
import com.solbetor.myfield.api.TelematicsApi
import com.solbetor.myfield.api.UnifiedDataApi
import com.solbetor.myfield.api.adapter.LocalDateAdapter
import com.solbetor.myfield.api.adapter.LocalTimeAdapter
import com.solbetor.myfield.api.adapter.OffsetDateTimeAdapter
import com.solbetor.myfield.api.interceptors.AppVersionInterceptor
import com.solbetor.myfield.service.HdmResponseUnwrapper
import com.ryanharter.auto.value.gson.GenerateTypeAdapter
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.time.LocalDate
import java.time.LocalTime
import java.time.OffsetDateTime
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class ApiModule {

    /**
     * This single Gson is shared by the converter factory and `HdmResponseUnwrapper`, so an
     * adapter registered here changes parsing for both. `OffsetDateTime`, `LocalTime` and
     * `LocalDate` values go through the listed adapters instead of Gson's reflective handling.
     * Types with generated adapters are served by `GenerateTypeAdapter.FACTORY`.
     */
    @Provides
    @Singleton
    fun provideGson(): Gson = GsonBuilder()
        .registerTypeAdapterFactory(GenerateTypeAdapter.FACTORY)
        .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeAdapter())
        .registerTypeAdapter(LocalTime::class.java, LocalTimeAdapter())
        .registerTypeAdapter(LocalDate::class.java, LocalDateAdapter())
        .create()

    /**
     * Every Retrofit below adds this same factory, so request and response bodies use one set of
     * adapters.
     */
    @Provides
    @Singleton
    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory {
        return GsonConverterFactory.create(gson)
    }

    /**
     * The unwrapper gets the shared Gson. It is installed as an interceptor only in `hdm_client`.
     */
    @Provides
    @Singleton
    fun provideResponseUnwrapper(gson: Gson): HdmResponseUnwrapper {
        return HdmResponseUnwrapper(gson)
    }

    /**
     * The instance comes from `AuthInterceptor`'s own `getInstance` with the application context.
     * This provider only exposes it to injection.
     */
    @Provides
    @Singleton
    fun provideAuthInterceptor(@ApplicationContext context: Context): AuthInterceptor {
        return AuthInterceptor.getInstance(context)
    }

    /**
     * Bound as OkHttp's `Authenticator` interface, which OkHttp calls on 401 responses, so clients
     * inject it without depending on `ApiAuthenticator`.
     */
    @Provides
    @Singleton
    fun provideApiAuthenticator(@ApplicationContext context: Context): Authenticator {
        return ApiAuthenticator.getInstance(context)
    }

    /**
     * Base authenticated client with OkHttp's default timeouts. Most Retrofits below use it
     * directly, and the operator one derives from it.
     */
    @Provides
    @Singleton
    @Named("identity_client")
    fun provideIdentityClient(
        authInterceptor: AuthInterceptor,
        authenticator: Authenticator,
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .authenticator(authenticator)
            .addInterceptor(authInterceptor)
            .build()
    }

    /**
     * Same auth setup as `identity_client`, but connect, read and write may each take 60 seconds.
     * Only `operator_api_long_timeout` consumes it.
     */
    @Provides
    @Singleton
    @Named("identity_client_long_timeout")
    fun provideIdentityClientLongTimeOut(
        authInterceptor: AuthInterceptor,
        authenticator: Authenticator
    ): OkHttpClient {

        return OkHttpClient.Builder()
            .authenticator(authenticator)
            .addInterceptor(authInterceptor)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .build()
    }

    /**
     * Host-only base URLs like this one need no trailing slash. Base URLs with a path must end in
     * '/' for Retrofit to accept them.
     */
    @Provides
    @Singleton
    @Named("operator_identity_api")
    fun provideOperatorIdentityRetrofit(
        @Named("identity_client") client: OkHttpClient,
        factory: GsonConverterFactory
    ): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(ServerOverride.apply("https://identity.apps.example"))
            .addConverterFactory(factory)
            .build()
    }

    /**
     * `retrofit.create` returns a proxy whose calls use this Retrofit's client, base URL and
     * converter.
     */
    @Provides
    @Singleton
    fun provideOperatorIdentityApi(@Named("operator_identity_api") retrofit: Retrofit): OperatorIdentityApi {
        return retrofit.create(OperatorIdentityApi::class.java)
    }

    @Provides
    @Singleton
    @Named("unified_data_api")
    fun provideUnifiedDataRetrofit(
        @Named("identity_client") client: OkHttpClient,
        factory: GsonConverterFactory
    ): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(ServerOverride.apply("https://unified-data-api.apps.example"))
            .addConverterFactory(factory)
            .build()
    }

    @Provides
    @Singleton
    fun provideUnifiedDataApi(@Named("unified_data_api") retrofit: Retrofit): UnifiedDataApi {
        return retrofit.create(UnifiedDataApi::class.java)
    }

    /**
     * `heavy_job_api` and `e360_api` are configured identically but are separate Retrofit objects,
     * so either can be changed without affecting the other.
     */
    @Provides
    @Singleton
    @Named("heavy_job_api")
    fun provideHeavyJobRetrofit(
        @Named("identity_client") client: OkHttpClient,
        factory: GsonConverterFactory
    ): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(ServerOverride.apply("https://api.apps.example"))
            .addConverterFactory(factory)
            .build()
    }

    @Provides
    @Singleton
    fun provideHeavyJobApi(@Named("heavy_job_api") retrofit: Retrofit): HeavyJobApi {
        return retrofit.create(HeavyJobApi::class.java)
    }

    @Provides
    @Singleton
    @Named("e360_api")
    fun provideE360Retrofit(
        @Named("identity_client") client: OkHttpClient,
        factory: GsonConverterFactory
    ): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(ServerOverride.apply("https://api.apps.example"))
            .addConverterFactory(factory)
            .build()
    }

    @Provides
    @Singleton
    fun provideE360Api(@Named("e360_api") retrofit: Retrofit): E360Api {
        return retrofit.create(E360Api::class.java)
    }

    @Provides
    @Singleton
    @Named("operator_api")
    fun provideOperatorRetrofit(
        @Named("identity_client") client: OkHttpClient,
        factory: GsonConverterFactory
    ): Retrofit {
        // `newBuilder` derives a client that keeps the auth interceptor and authenticator and
        // shares the base client's connection pool. It appends `AppVersionInterceptor`, which runs
        // after `AuthInterceptor` on each request. The shared `identity_client` is left unchanged,
        // so only operator calls get this interceptor.
        val updatedClient = client.newBuilder()
            .addInterceptor(AppVersionInterceptor())
            .build()
        return Retrofit.Builder()
            .client(updatedClient)
            .baseUrl(ServerOverride.apply("https://operator-app-api.apps.example"))
            .addConverterFactory(factory)
            .build()
    }

    @Provides
    @Singleton
    @Named("operator_api_long_timeout")
    fun provideOperatorRetrofitLongTimeOut(
        @Named("identity_client_long_timeout") client: OkHttpClient,
        factory: GsonConverterFactory
    ): Retrofit {
        // Same derivation as `operator_api`, but it starts from the 60-second client.
        val updatedClient = client.newBuilder()
            .addInterceptor(AppVersionInterceptor())
            .build()
        return Retrofit.Builder()
            .client(updatedClient)
            .baseUrl(ServerOverride.apply("https://operator-app-api.apps.example"))
            .addConverterFactory(factory)
            .build()
    }

    @Provides
    @Singleton
    fun provideOperatorApi(@Named("operator_api") retrofit: Retrofit): OperatorApi {
        return retrofit.create(OperatorApi::class.java)
    }

    @Provides
    @Singleton
    fun provideOperatorApiLongTimeOut(@Named("operator_api_long_timeout") retrofit: Retrofit): OperatorApiLongTimeOut {
        return retrofit.create(OperatorApiLongTimeOut::class.java)
    }

    /**
     * This base URL has a trailing slash, so paths in `FilesApi` resolve relative to the root.
     */
    @Provides
    @Singleton
    @Named("files_api")
    fun provideFilesRetrofit(
        @Named("identity_client") client: OkHttpClient,
        factory: GsonConverterFactory
    ): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(ServerOverride.apply("https://uploads-api.apps.example/"))
            .addConverterFactory(factory)
            .build()
    }

    @Provides
    @Singleton
    @Named("hdm_client")
    fun provideHdmClient(
        unwrapper: HdmResponseUnwrapper,
        authInterceptor: AuthInterceptor,
        authenticator: Authenticator
    ): OkHttpClient {
        // This client is built fresh rather than derived from `identity_client`. The unwrapper is
        // added first, making it the outermost application interceptor. It sees each request
        // before `AuthInterceptor` and sees the response last, after any authenticator retry has
        // happened.
        return OkHttpClient.Builder()
            .addInterceptor(unwrapper)
            .authenticator(authenticator)
            .addInterceptor(authInterceptor)
            .build()
    }

    @Provides
    @Singleton
    @Named("mj_time_card_api")
    fun provideMjTimeCardRetrofit(
        @Named("hdm_client") client: OkHttpClient,
        factory: GsonConverterFactory
    ): Retrofit {
        // Base URL has an `/api/` path, so it must keep its trailing '/'. Relative paths in
        // `HeavyJobOldApi` then resolve under `/api/`.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(ServerOverride.apply("https://app-master.apps.example/api/"))
            .addConverterFactory(factory)
            .build()
    }

    /**
     * The `mj_time_card_api` Retrofit is exposed to injection as `HeavyJobOldApi`.
     */
    @Provides
    @Singleton
    fun provideMjTimeCardApi(@Named("mj_time_card_api") retrofit: Retrofit): HeavyJobOldApi {
        return retrofit.create(HeavyJobOldApi::class.java)
    }

    @Provides
    @Singleton
    fun provideFilesApi(@Named("files_api") retrofit: Retrofit): FilesApi {
        return retrofit.create(FilesApi::class.java)
    }

    @Provides
    @Singleton
    @Named("skills_api")
    fun provideSkillsRetrofit(
        @Named("identity_client") client: OkHttpClient,
        factory: GsonConverterFactory
    ): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(ServerOverride.apply("https://skills.apps.example"))
            .addConverterFactory(factory)
            .build()
    }

    @Provides
    @Singleton
    fun provideSkillsApi(@Named("skills_api") retrofit: Retrofit): SkillsApi {
        return retrofit.create(SkillsApi::class.java)
    }

    /**
     * Backups and telematics follow the same pattern on `identity_client`, written as expression
     * bodies.
     */
    @Provides
    @Singleton
    @Named("backups_api")
    fun provideBackupsRetrofit(
        @Named("identity_client") client: OkHttpClient,
        factory: GsonConverterFactory
    ): Retrofit =
        Retrofit.Builder()
            .client(client)
            .baseUrl(ServerOverride.apply("https://backups-api.apps.example"))
            .addConverterFactory(factory)
            .build()

    @Provides
    @Singleton
    fun provideBackupsApi(@Named("backups_api") retrofit: Retrofit): BackupsApi =
        retrofit.create(BackupsApi::class.java)

    @Provides
    @Singleton
    @Named("telematics_api")
    fun provideTelematicsRetrofit(
        @Named("identity_client") client: OkHttpClient,
        factory: GsonConverterFactory
    ): Retrofit =
        Retrofit.Builder()
            .client(client)
            .baseUrl(ServerOverride.apply("https://telematics.apps.example"))
            .addConverterFactory(factory)
            .build()

    @Provides
    @Singleton
    fun provideTelematicsApi(@Named("telematics_api") retrofit: Retrofit): TelematicsApi =
        retrofit.create(TelematicsApi::class.java)
}
