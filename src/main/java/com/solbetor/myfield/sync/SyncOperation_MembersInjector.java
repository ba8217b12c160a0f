/*
 * Fills twenty-two fields of a SyncOperation that already exists: four app services (preferences,
 * analytics, Crashlytics, EventBus), ten API interfaces, six DAOs, a Gson and an OkHttpClient. The
 * constructor and create take one provider per field. injectMembers then takes a value from each
 * provider and passes it to a static setter that assigns the field directly. Any setter can also
 * be called on its own to set a single field. These values arrive only when injectMembers or a
 * setter runs, after the object has been built.
 */
package com.solbetor.myfield.sync;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.solbetor.myfield.analytics.OperatorAnalytics;
import com.solbetor.myfield.api.E360Api;
import com.solbetor.myfield.api.FilesApi;
import com.solbetor.myfield.api.HeavyJobApi;
import com.solbetor.myfield.api.HeavyJobOldApi;
import com.solbetor.myfield.api.OperatorApi;
import com.solbetor.myfield.api.OperatorApiLongTimeOut;
import com.solbetor.myfield.api.OperatorIdentityApi;
import com.solbetor.myfield.api.SkillsApi;
import com.solbetor.myfield.api.TelematicsApi;
import com.solbetor.myfield.api.UnifiedDataApi;
import com.solbetor.myfield.database.dao.CoreDao;
import com.solbetor.myfield.database.dao.HourEntryDao;
import com.solbetor.myfield.database.dao.QuestionDao;
import com.solbetor.myfield.database.dao.SyncStatusDao;
import com.solbetor.myfield.database.dao.TimeCardDao;
import com.solbetor.myfield.database.dao.TimelineDao;
import com.solbetor.myfield.prefs.OperatorPreferences;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one provider per field; nothing is fetched until injectMembers, so the providers decide
 * whether SyncOperation objects share instances or get fresh ones.
 */
public final class SyncOperation_MembersInjector implements MembersInjector<SyncOperation> {
  private final Provider<OperatorPreferences> mPreferencesProvider;

  private final Provider<OperatorAnalytics> mAnalyticsProvider;

  private final Provider<FirebaseCrashlytics> mCrashlyticsProvider;

  private final Provider<EventBus> mBusProvider;

  /**
   * The ten API providers all have distinct types, so each is wired from its own binding;
   * OperatorApi and OperatorApiLongTimeOut are separate types, not one type with two qualifiers.
   */
  private final Provider<E360Api> mE360ApiProvider;

  private final Provider<TelematicsApi> mTelematicsApiProvider;

  private final Provider<HeavyJobApi> mHeavyJobApiProvider;

  private final Provider<OperatorIdentityApi> mIdentityApiProvider;

  private final Provider<OperatorApi> mOperatorApiProvider;

  private final Provider<FilesApi> mFilesApiProvider;

  private final Provider<HeavyJobOldApi> mHeavyJobOldApiProvider;

  private final Provider<OperatorApiLongTimeOut> mOperatorApiLongTimeOutProvider;

  private final Provider<UnifiedDataApi> mUnifiedApiProvider;

  private final Provider<SkillsApi> mSkillsApiProvider;

  /**
   * The six DAO providers follow, in the same order as the constructor parameters and the calls in
   * injectMembers.
   */
  private final Provider<SyncStatusDao> syncStatusDaoProvider;

  private final Provider<CoreDao> coreDaoProvider;

  private final Provider<HourEntryDao> hourEntryDaoProvider;

  private final Provider<TimeCardDao> timeCardDaoProvider;

  private final Provider<QuestionDao> questionDaoProvider;

  private final Provider<TimelineDao> timelineDaoProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The only qualified dependency: it is filled from the OkHttpClient binding named
   * identity_client, as marked on its setter.
   */
  private final Provider<OkHttpClient> mIdentityClientProvider;

  /**
   * All twenty-two parameters have distinct types, so two providers passed in swapped positions
   * fail to compile instead of wiring the wrong object.
   */
  public SyncOperation_MembersInjector(Provider<OperatorPreferences> mPreferencesProvider,
      Provider<OperatorAnalytics> mAnalyticsProvider,
      Provider<FirebaseCrashlytics> mCrashlyticsProvider, Provider<EventBus> mBusProvider,
      Provider<E360Api> mE360ApiProvider, Provider<TelematicsApi> mTelematicsApiProvider,
      Provider<HeavyJobApi> mHeavyJobApiProvider,
      Provider<OperatorIdentityApi> mIdentityApiProvider,
      Provider<OperatorApi> mOperatorApiProvider, Provider<FilesApi> mFilesApiProvider,
      Provider<HeavyJobOldApi> mHeavyJobOldApiProvider,
      Provider<OperatorApiLongTimeOut> mOperatorApiLongTimeOutProvider,
      Provider<UnifiedDataApi> mUnifiedApiProvider, Provider<SkillsApi> mSkillsApiProvider,
      Provider<SyncStatusDao> syncStatusDaoProvider, Provider<CoreDao> coreDaoProvider,
      Provider<HourEntryDao> hourEntryDaoProvider, Provider<TimeCardDao> timeCardDaoProvider,
      Provider<QuestionDao> questionDaoProvider, Provider<TimelineDao> timelineDaoProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> mIdentityClientProvider) {
    // Only stores the providers; no dependency is created while the injector is built.
    this.mPreferencesProvider = mPreferencesProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mCrashlyticsProvider = mCrashlyticsProvider;
    this.mBusProvider = mBusProvider;
    this.mE360ApiProvider = mE360ApiProvider;
    this.mTelematicsApiProvider = mTelematicsApiProvider;
    this.mHeavyJobApiProvider = mHeavyJobApiProvider;
    this.mIdentityApiProvider = mIdentityApiProvider;
    this.mOperatorApiProvider = mOperatorApiProvider;
    this.mFilesApiProvider = mFilesApiProvider;
    this.mHeavyJobOldApiProvider = mHeavyJobOldApiProvider;
    this.mOperatorApiLongTimeOutProvider = mOperatorApiLongTimeOutProvider;
    this.mUnifiedApiProvider = mUnifiedApiProvider;
    this.mSkillsApiProvider = mSkillsApiProvider;
    this.syncStatusDaoProvider = syncStatusDaoProvider;
    this.coreDaoProvider = coreDaoProvider;
    this.hourEntryDaoProvider = hourEntryDaoProvider;
    this.timeCardDaoProvider = timeCardDaoProvider;
    this.questionDaoProvider = questionDaoProvider;
    this.timelineDaoProvider = timelineDaoProvider;
    this.gsonProvider = gsonProvider;
    this.mIdentityClientProvider = mIdentityClientProvider;
  }

  /**
   * Passes the arguments to the constructor in the same order and returns the result as a
   * MembersInjector<SyncOperation>.
   */
  public static MembersInjector<SyncOperation> create(
      Provider<OperatorPreferences> mPreferencesProvider,
      Provider<OperatorAnalytics> mAnalyticsProvider,
      Provider<FirebaseCrashlytics> mCrashlyticsProvider, Provider<EventBus> mBusProvider,
      Provider<E360Api> mE360ApiProvider, Provider<TelematicsApi> mTelematicsApiProvider,
      Provider<HeavyJobApi> mHeavyJobApiProvider,
      Provider<OperatorIdentityApi> mIdentityApiProvider,
      Provider<OperatorApi> mOperatorApiProvider, Provider<FilesApi> mFilesApiProvider,
      Provider<HeavyJobOldApi> mHeavyJobOldApiProvider,
      Provider<OperatorApiLongTimeOut> mOperatorApiLongTimeOutProvider,
      Provider<UnifiedDataApi> mUnifiedApiProvider, Provider<SkillsApi> mSkillsApiProvider,
      Provider<SyncStatusDao> syncStatusDaoProvider, Provider<CoreDao> coreDaoProvider,
      Provider<HourEntryDao> hourEntryDaoProvider, Provider<TimeCardDao> timeCardDaoProvider,
      Provider<QuestionDao> questionDaoProvider, Provider<TimelineDao> timelineDaoProvider,
      Provider<Gson> gsonProvider, Provider<OkHttpClient> mIdentityClientProvider) {
    return new SyncOperation_MembersInjector(mPreferencesProvider, mAnalyticsProvider, mCrashlyticsProvider, mBusProvider, mE360ApiProvider, mTelematicsApiProvider, mHeavyJobApiProvider, mIdentityApiProvider, mOperatorApiProvider, mFilesApiProvider, mHeavyJobOldApiProvider, mOperatorApiLongTimeOutProvider, mUnifiedApiProvider, mSkillsApiProvider, syncStatusDaoProvider, coreDaoProvider, hourEntryDaoProvider, timeCardDaoProvider, questionDaoProvider, timelineDaoProvider, gsonProvider, mIdentityClientProvider);
  }

  /**
   * Fields are set in declaration order, with one provider call each. If a provider throws, the
   * fields set before it keep their new values and the later ones stay as they were, so the object
   * is left partly filled. Example: if coreDaoProvider throws, the four service fields, the ten
   * API fields and syncStatusDao are already set (fifteen in all), while hourEntryDao through
   * mIdentityClient are untouched.
   */
  @Override
  public void injectMembers(SyncOperation instance) {
    injectMPreferences(instance, mPreferencesProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
    injectMCrashlytics(instance, mCrashlyticsProvider.get());
    injectMBus(instance, mBusProvider.get());
    injectME360Api(instance, mE360ApiProvider.get());
    injectMTelematicsApi(instance, mTelematicsApiProvider.get());
    injectMHeavyJobApi(instance, mHeavyJobApiProvider.get());
    injectMIdentityApi(instance, mIdentityApiProvider.get());
    injectMOperatorApi(instance, mOperatorApiProvider.get());
    injectMFilesApi(instance, mFilesApiProvider.get());
    injectMHeavyJobOldApi(instance, mHeavyJobOldApiProvider.get());
    injectMOperatorApiLongTimeOut(instance, mOperatorApiLongTimeOutProvider.get());
    injectMUnifiedApi(instance, mUnifiedApiProvider.get());
    injectMSkillsApi(instance, mSkillsApiProvider.get());
    injectSyncStatusDao(instance, syncStatusDaoProvider.get());
    injectCoreDao(instance, coreDaoProvider.get());
    injectHourEntryDao(instance, hourEntryDaoProvider.get());
    injectTimeCardDao(instance, timeCardDaoProvider.get());
    injectQuestionDao(instance, questionDaoProvider.get());
    injectTimelineDao(instance, timelineDaoProvider.get());
    injectGson(instance, gsonProvider.get());
    injectMIdentityClient(instance, mIdentityClientProvider.get());
  }

  /**
   * Each setter writes the field directly, so these SyncOperation fields must be visible to this
   * package; making one private stops this class from compiling.
   */
  public static void injectMPreferences(SyncOperation instance,
      OperatorPreferences mPreferences) {
    instance.mPreferences = mPreferences;
  }

  public static void injectMAnalytics(SyncOperation instance, OperatorAnalytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }

  /**
   * Crashlytics is supplied through its binding like every other field, so a different
   * FirebaseCrashlytics can be bound without changing this class.
   */
  public static void injectMCrashlytics(SyncOperation instance,
      FirebaseCrashlytics mCrashlytics) {
    instance.mCrashlytics = mCrashlytics;
  }

  public static void injectMBus(SyncOperation instance, EventBus mBus) {
    instance.mBus = mBus;
  }

  /**
   * A setter called alone replaces just its own field and leaves the other twenty-one as they
   * were.
   */
  public static void injectME360Api(SyncOperation instance, E360Api mE360Api) {
    instance.mE360Api = mE360Api;
  }

  public static void injectMTelematicsApi(SyncOperation instance,
      TelematicsApi mTelematicsApi) {
    instance.mTelematicsApi = mTelematicsApi;
  }

  /**
   * HeavyJobApi and HeavyJobOldApi are distinct types, each with its own binding, setter and
   * field.
   */
  public static void injectMHeavyJobApi(SyncOperation instance, HeavyJobApi mHeavyJobApi) {
    instance.mHeavyJobApi = mHeavyJobApi;
  }

  public static void injectMIdentityApi(SyncOperation instance,
      OperatorIdentityApi mIdentityApi) {
    instance.mIdentityApi = mIdentityApi;
  }

  public static void injectMOperatorApi(SyncOperation instance,
      OperatorApi mOperatorApi) {
    instance.mOperatorApi = mOperatorApi;
  }

  public static void injectMFilesApi(SyncOperation instance, FilesApi mFilesApi) {
    instance.mFilesApi = mFilesApi;
  }

  public static void injectMHeavyJobOldApi(SyncOperation instance,
      HeavyJobOldApi mHeavyJobOldApi) {
    instance.mHeavyJobOldApi = mHeavyJobOldApi;
  }

  /**
   * Takes the OperatorApiLongTimeOut binding, which is separate from the OperatorApi one set by
   * injectMOperatorApi.
   */
  public static void injectMOperatorApiLongTimeOut(SyncOperation instance,
      OperatorApiLongTimeOut mOperatorApiLongTimeOut) {
    instance.mOperatorApiLongTimeOut = mOperatorApiLongTimeOut;
  }

  public static void injectMUnifiedApi(SyncOperation instance, UnifiedDataApi mUnifiedApi) {
    instance.mUnifiedApi = mUnifiedApi;
  }

  public static void injectMSkillsApi(SyncOperation instance, SkillsApi mSkillsApi) {
    instance.mSkillsApi = mSkillsApi;
  }

  /**
   * SyncStatusDao is the first DAO that injectMembers assigns; all DAO setters run after every API
   * setter.
   */
  public static void injectSyncStatusDao(SyncOperation instance,
      SyncStatusDao syncStatusDao) {
    instance.syncStatusDao = syncStatusDao;
  }

  public static void injectCoreDao(SyncOperation instance, CoreDao coreDao) {
    instance.coreDao = coreDao;
  }

  public static void injectHourEntryDao(SyncOperation instance,
      HourEntryDao hourEntryDao) {
    instance.hourEntryDao = hourEntryDao;
  }

  public static void injectTimeCardDao(SyncOperation instance, TimeCardDao timeCardDao) {
    instance.timeCardDao = timeCardDao;
  }

  public static void injectQuestionDao(SyncOperation instance, QuestionDao questionDao) {
    instance.questionDao = questionDao;
  }

  public static void injectTimelineDao(SyncOperation instance,
      TimelineDao timelineDao) {
    instance.timelineDao = timelineDao;
  }

  /**
   * Gson comes from its own binding, so its serialization settings are whatever that binding
   * configures.
   */
  public static void injectGson(SyncOperation instance, Gson gson) {
    instance.gson = gson;
  }

  /**
   * The qualifier on the setter records which OkHttpClient binding fills this field; an
   * unqualified OkHttpClient binding does not satisfy it.
   */
  @Named("identity_client")
  public static void injectMIdentityClient(SyncOperation instance,
      OkHttpClient mIdentityClient) {
    instance.mIdentityClient = mIdentityClient;
  }
}
