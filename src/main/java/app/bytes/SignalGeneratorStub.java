/*
 * Handles incoming binder transactions for a signal-generator interface. Code 1 reads a context
 * wrapper, a request parcel and an optional callback binder, and fills in defaults for a missing
 * ad unit id, request or size. It then wires a large graph of InstanceSource objects from the
 * component's shared sources and asks the final service for a PendingResult, whose listener passes
 * the outcome to the callback on the component's executor. Codes 2, 3 and 4 only read wrapper
 * binders and write a plain reply, echoing one wrapper for codes 3 and 4. Any other code returns
 * false without reading or writing.
 */
package app.bytes;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import androidx.appcompat.widget.SignalResultCallback;

import app.dynamic.ObjectWrapper;
import app.dynamic.WrappedObject;
import app.inject.BuilderChecks;

import com.google.android.gms.internal.ads.b_2;
import com.google.android.gms.internal.ads.l2_2;
import com.google.android.gms.internal.ads.RequestConfiguration;
import com.google.android.gms.internal.ads.SignalGenerator;
import com.google.android.gms.internal.ads.SignalModule;
import com.google.android.gms.internal.ads.SignalStage;
import com.google.android.gms.internal.ads.SourceSetBuilder;
import com.google.android.gms.internal.ads.zzavh;
import com.google.android.gms.internal.ads.zzuh;
import com.google.android.gms.internal.ads.zzuk;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.List;
import java.util.Objects;

/**
 * Binder stub for the ISignalGenerator interface descriptor. Transaction code 1 casts this to
 * SignalGenerator, so a subclass that is not a SignalGenerator fails with ClassCastException on
 * that call.
 */
public abstract class SignalGeneratorStub extends BinderStub {
    public SignalGeneratorStub() {
        super("com.google.android.gms.ads.internal.signals.ISignalGenerator");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel parcel, Parcel reply, int flags) {
        // Set by codes 1, 3 and 4; for codes 3 and 4 it is the interface written back in the
        // reply.
        final ObjectWrapper wrapper;

        if (code == 1) {
            // Builds the signal pipeline for the request and reports its result to the callback
            wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
            // The reads follow the caller's write order, wrapper binder, then this parcelable,
            // then the callback binder; reading in another order would misparse the parcel.
            final zzavh arg = ParcelUtil.readParcelable(parcel, zzavh.CREATOR);
            final IBinder strongBinder = parcel.readStrongBinder();
            final SignalCallback signalCallbackStub;
            // A null callback binder gives a null callback, and that null is passed on to
            // SignalResultCallback unchanged.
            if (strongBinder == null) {
                signalCallbackStub = null;
            }
            else {
                // queryLocalInterface returns the local object when the callback lives in this
                // process; otherwise the binder is wrapped in SignalCallbackProxy so calls go
                // through transactions.
                final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.ads.internal.signals.ISignalCallback");
                if (queryLocalInterface instanceof SignalCallback) {
                    signalCallbackStub = (SignalCallback)queryLocalInterface;
                }
                else {
                    signalCallbackStub = new SignalCallbackProxy(strongBinder);
                }
            }
            final SignalGenerator signalGenerator = (SignalGenerator)this;
            // The Context comes from unwrapping the first binder and becomes the configuration's
            // context.
            final Context context = (Context)WrappedObject.unwrap(wrapper);
            final String adUnitId = arg.adUnitId;
            final String requestKey = arg.requestKey;
            final zzuk adSize = arg.adSize;
            zzuh adRequest = arg.adRequest;
            // The builder is fetched before the configuration exists; its configuration and
            // signalModule fields are filled in below and checked by BuilderChecks before they are
            // read.
            final SignalComponentBuilder builder = signalGenerator.component.signalComponentBuilder();
            final RequestConfiguration.Builder configBuilder = new RequestConfiguration.Builder();
            configBuilder.context = context;
            final TargetingBuilder targeting = new TargetingBuilder();
            // A missing ad unit id is replaced by the literal "adUnitId", so targeting never
            // receives null here.
            targeting.adUnitId = adUnitId == null ? "adUnitId" : adUnitId;
            // Without a request, a zzuh is built from fresh empty bundles and lists with -1, false
            // and null for the remaining arguments, so later code always sees a request object.
            if (adRequest == null) {
                final Bundle bundle = new Bundle();
                final ArrayList<String> list = new ArrayList<>();
                final Bundle bundle2 = new Bundle();
                final Bundle bundle3 = new Bundle();
                final ArrayList<String> list2 = new ArrayList<>();
                final ArrayList<String> list3 = new ArrayList<>();
                adRequest = new zzuh(8, -1L, bundle, -1, list, false, -1, false, null, null, null, null, bundle2, bundle3, list2, null, null, false, null, -1, null, list3);
            }
            targeting.adRequest = adRequest;
            // A missing size likewise becomes a default zzuk.
            targeting.adSize = adSize == null ? new zzuk() : adSize;
            // build() runs only after the id, request and size are all set, and its result becomes
            // the configuration's targeting.
            configBuilder.targeting = targeting.build();
            final RequestConfiguration configuration = configBuilder.build();
            // Throws NullPointerException if the component returned no builder, before any of its
            // fields is written.
            Objects.requireNonNull(builder);
            builder.configuration = configuration;
            final SignalModule.Builder moduleBuilder = new SignalModule.Builder();
            moduleBuilder.requestKey = requestKey;
            // The request key read from the parcel travels only through this module.
            builder.signalModule = new SignalModule(moduleBuilder, null);
            new l2_2.a_2().f();
            // Both values were assigned just above, and these checks run before either is read
            // back.
            BuilderChecks.requireSet((RequestConfiguration)builder.configuration, RequestConfiguration.class);
            BuilderChecks.requireSet((SignalModule)builder.signalModule, SignalModule.class);
            // appComponent is not set in this method; it comes with the builder from the component
            // and supplies every component source used below.
            final AppComponent component = (AppComponent)builder.appComponent;
            final SignalModule signalModule = (SignalModule)builder.signalModule;
            final b_2 rendererModule = new b_2(2);
            final RequestConfiguration adConfiguration = (RequestConfiguration)builder.configuration;
            // requestModule is passed to the params, info, extras and options factories, so all
            // four share it.
            final b_2 requestModule = new b_2(3);
            // targetingSource is derived from adConfiguration and shared by the params factory and
            // contextDeviceInfo.
            final ConfigurationParts targetingSource = ConfigurationParts.targetingOf(adConfiguration);
            final InstanceSource<ClientInfo> clientInfoSource = component.clientInfoSource;
            // This single requestParamsSource instance is shared by requestInfoSource,
            // requestExtrasSource and requestOptionsSource.
            InstanceSource requestParamsSource = new RequestParamsFactory(requestModule, clientInfoSource, targetingSource);
            // The same pattern recurs throughout: a source is wrapped in CachingSource only when
            // it is not one already, so no source gets wrapped twice.
            if (!(requestParamsSource instanceof CachingSource)) {
                requestParamsSource = new CachingSource<>(requestParamsSource);
            }
            // requestInfoSource feeds many of the factories that follow, so all of them are built
            // over the same request-info object.
            final RequestInfoFactory requestInfoSource = new RequestInfoFactory(requestModule, requestParamsSource);
            final SignalSourceFactory requestInfoSignal = SignalSourceFactory.forRequestInfo((InstanceSource)requestInfoSource);
            InstanceSource signalModuleSource = new SignalModuleFactory(signalModule, 1);
            if (!(signalModuleSource instanceof CachingSource)) {
                signalModuleSource = new CachingSource<>(signalModuleSource);
            }
            // This one clockSource instance is reused by the context task, the signal generation
            // factory and clockSignal.
            InstanceSource clockSource = ClockSource.INSTANCE;
            if (!(clockSource instanceof CachingSource)) {
                clockSource = new CachingSource<>(clockSource);
            }
            // The context task is assembled from the component's context and time sources, the
            // request-info signal, the module source built with 1 and the clock.
            final InstanceSource contextTask = SignalTaskFactory.forContext(component.contextSource, (InstanceSource)requestInfoSignal, component.timeSource, signalModuleSource, clockSource);
            final InstanceSource cachedContextTask = !(contextTask instanceof CachingSource) ? new CachingSource<>(contextTask) : contextTask;
            final InstanceSource signalsStage = SignalsStageSource.INSTANCE;
            final InstanceSource cachedSignalsStage = !(signalsStage instanceof CachingSource) ? new CachingSource<>(signalsStage) : signalsStage;
            final InstanceSource rendererStage = RendererStageSource.INSTANCE;
            final InstanceSource cachedRendererStage = !(rendererStage instanceof CachingSource) ? new CachingSource<>(rendererStage) : rendererStage;
            // Builds a two-entry stage map keyed by SignalStage.SIGNALS and SignalStage.RENDERER.
            final SourceMapBuilder stageMap = SourceMaps.builder(2);
            final SignalStage signalsKey = SignalStage.SIGNALS;
            stageMap.entries.put(signalsKey, cachedSignalsStage);
            final SignalStage rendererKey = SignalStage.RENDERER;
            stageMap.entries.put(rendererKey, cachedRendererStage);
            // The stage factory pairs the cached context task with the two-entry map built just
            // above.
            final StageFactory stages = StageFactory.forStages(cachedContextTask, stageMap.build());
            // BACKGROUND is the executor source handed to many of the factories from here on.
            final ExecutorSource backgroundExecutor = ExecutorSources.BACKGROUND;
            final InstanceSource pipeline = PipelineFactory.forStages((InstanceSource)backgroundExecutor, (InstanceSource)stages);
            final InstanceSource cachedPipeline = !(pipeline instanceof CachingSource) ? new CachingSource<>(pipeline) : pipeline;
            final InstanceSource queueSource = SignalSourceFactory.forQueue(component.signalQueueSource);
            final InstanceSource cachedQueueSource = !(queueSource instanceof CachingSource) ? new CachingSource<>(queueSource) : queueSource;
            // The set holds a single entry, ListenerSources.DEFAULT, added through k.
            final SourceSetBuilder listenerSet = SourceSets.builder(1, 0);
            final ListenerSource defaultListener = ListenerSources.DEFAULT;
            ((List)listenerSet.k).add(defaultListener);
            // The listener service takes the cached queue source, the built listener set and the
            // component's scheduler source.
            final InstanceSource listenerService = ServiceFactory.forListeners(cachedQueueSource, listenerSet.i(), component.schedulerSource);
            final InstanceSource listenerCollector = CollectorFactory.forListeners(!(listenerService instanceof CachingSource) ? new CachingSource<>(listenerService) : listenerService, (InstanceSource)backgroundExecutor);
            final InstanceSource cachedListenerCollector = !(listenerCollector instanceof CachingSource) ? new CachingSource<>(listenerCollector) : listenerCollector;
            final InstanceSource rendererReporter = ReporterFactory.forRenderer(component.rendererConfigSource, component.webViewSource);
            // rendererModule is used only by this factory.
            final RendererFactory renderer = RendererFactory.create(rendererModule, !(rendererReporter instanceof CachingSource) ? new CachingSource<>(rendererReporter) : rendererReporter, (InstanceSource)backgroundExecutor);
            final InstanceSource staticSignal = StaticSignalSource.INSTANCE;
            final InstanceSource staticStage = StageFactory.forStaticSignal((InstanceSource)SignalSourceFactory.forStatic(!(staticSignal instanceof CachingSource) ? new CachingSource<>(staticSignal) : staticSignal), (InstanceSource)backgroundExecutor);
            final InstanceSource cachedStaticStage = !(staticStage instanceof CachingSource) ? new CachingSource<>(staticStage) : staticStage;
            // Two entries go into l, the pipeline and the renderer, and two into k, the listener
            // collector and the static stage, matching the builder's arguments.
            final SourceSetBuilder stageSet = SourceSets.builder(2, 2);
            ((List)stageSet.l).add(cachedPipeline);
            ((List)stageSet.k).add(cachedListenerCollector);
            ((List)stageSet.l).add(renderer);
            ((List)stageSet.k).add(cachedStaticStage);
            // The registry built from this set is passed to taskRunner together with the
            // background executor and the component's version info.
            final StageRegistry stageRegistry = StageRegistry.of(stageSet.i());
            // taskRunner is shared by adapterPipeline, signalGeneration and generationService.
            InstanceSource taskRunner = TaskRunnerFactory.forStages((InstanceSource)backgroundExecutor, component.versionInfoSource, (InstanceSource)stageRegistry);
            if (!(taskRunner instanceof CachingSource)) {
                taskRunner = new CachingSource<>(taskRunner);
            }
            final InstanceSource<Context> contextSource = component.contextSource;
            // contextSignal and contextStage are built directly with integer selectors and are not
            // wrapped; contextStage goes only into generationService.
            final SignalSourceFactory contextSignal = new SignalSourceFactory(contextSource, 13);
            final StageFactory contextStage = new StageFactory(backgroundExecutor, contextSignal, 7);
            // adapterSource is built from the configuration and requestInfoSource and shared by
            // the adapter signal, collector, pipelines and environment signal.
            InstanceSource adapterSource = new AdapterFactory(adConfiguration, requestInfoSource);
            if (!(adapterSource instanceof CachingSource)) {
                adapterSource = new CachingSource<>(adapterSource);
            }
            final SignalSourceFactory adapterSignal = SignalSourceFactory.forAdapter(adapterSource);
            InstanceSource adapterCollector = CollectorFactory.forAdapter(adapterSource, (InstanceSource)adapterSignal);
            if (!(adapterCollector instanceof CachingSource)) {
                adapterCollector = new CachingSource<>(adapterCollector);
            }
            final PipelineFactory adapterPipeline = PipelineFactory.forAdapter(taskRunner, adapterSource);
            // The check is written the other way round here but has the same effect of wrapping
            // only when not already caching.
            final InstanceSource cachedAdapterPipeline = (Object)adapterPipeline instanceof CachingSource ? adapterPipeline : new CachingSource<>(adapterPipeline);
            final RequestExtrasFactory requestExtrasSource = new RequestExtrasFactory(requestModule, requestParamsSource);
            final RequestOptionsFactory requestOptionsSource = new RequestOptionsFactory(requestModule, requestParamsSource);
            // requestSource, also derived from adConfiguration, is used by the options service,
            // loader task, cache, request signal, request pipeline and environment signal.
            final ConfigurationParts requestSource = ConfigurationParts.requestOf(adConfiguration);
            final InstanceSource optionsService = ServiceFactory.forOptions(component.schedulerSource, (InstanceSource)requestOptionsSource, (InstanceSource)requestSource);
            final InstanceSource cachedOptionsService = !(optionsService instanceof CachingSource) ? new CachingSource<>(optionsService) : optionsService;
            // schedulerStage is shared by the request loader and loaderTask.
            InstanceSource schedulerStage = StageFactory.forScheduler(component.schedulerSource, cachedOptionsService);
            if (!(schedulerStage instanceof CachingSource)) {
                schedulerStage = new CachingSource<>(schedulerStage);
            }
            final RequestLoaderFactory requestLoader = new RequestLoaderFactory(adConfiguration, schedulerStage);
            final InstanceSource optionsParser = ParserFactory.forOptions((InstanceSource)requestInfoSource, (InstanceSource)requestOptionsSource);
            final InstanceSource cachedOptionsParser = !(optionsParser instanceof CachingSource) ? new CachingSource<>(optionsParser) : optionsParser;
            final SignalTaskFactory loaderTask = SignalTaskFactory.forLoader((InstanceSource)requestLoader, component.networkSource, schedulerStage, cachedOptionsParser, (InstanceSource)requestSource);
            final CacheFactory cache = CacheFactory.create(component.signalSetSource, (InstanceSource)requestSource, (InstanceSource)requestInfoSource, component.preferencesSource);
            final SignalSourceFactory requestSignal = SignalSourceFactory.forRequestSignal((InstanceSource)requestSource);
            // signalModule feeds three separate SignalModuleFactory instances, built with 1, 2 and
            // 0, each wrapped on its own, so they are distinct sources.
            InstanceSource moduleSource = new SignalModuleFactory(signalModule, 2);
            if (!(moduleSource instanceof CachingSource)) {
                moduleSource = new CachingSource<>(moduleSource);
            }
            final ServiceFactory adapterService = ServiceFactory.forAdapters(component.adapterRegistrySource, (InstanceSource)requestInfoSource, moduleSource);
            final PipelineFactory adapterSignalPipeline = PipelineFactory.forAdapterSignal(adapterSource, (InstanceSource)backgroundExecutor);
            final SignalSourceFactory moduleSignal = SignalSourceFactory.forModule(moduleSource);
            final CollectorFactory adUnitCollector = CollectorFactory.forAdUnit((InstanceSource)backgroundExecutor, (InstanceSource)ConfigurationParts.adUnitIdOf(adConfiguration));
            final ReporterFactory requestReporter = ReporterFactory.forRequest((InstanceSource)requestInfoSource, (InstanceSource)backgroundExecutor);
            final ParserFactory adapterParser = ParserFactory.forAdapter((InstanceSource)adapterSignal, adapterCollector);
            final DeviceInfoFactory contextDeviceInfo = DeviceInfoFactory.forContext(component.contextSource, targetingSource);
            // nullableSignal and emptySignal each get their own constant source of null.
            final SignalSourceFactory nullableSignal = SignalSourceFactory.forNullable(ConstantSource.ofNullable(null));
            final PipelineFactory requestPipeline = PipelineFactory.forRequestSignal((InstanceSource)backgroundExecutor, (InstanceSource)requestSource);
            final ParserFactory requestParser = ParserFactory.forRequest((InstanceSource)backgroundExecutor, (InstanceSource)requestInfoSource);
            final InstanceSource packageService = ServiceFactory.forPackages(component.packageManagerSource, (InstanceSource)requestInfoSource, (InstanceSource)backgroundExecutor);
            final ReporterFactory packageReporter = ReporterFactory.forPackages(!(packageService instanceof CachingSource) ? new CachingSource<>(packageService) : packageService, (InstanceSource)backgroundExecutor);
            final TaskRunnerFactory requestTaskRunner = TaskRunnerFactory.forRequest((InstanceSource)backgroundExecutor, (InstanceSource)requestInfoSource, component.timeSource);
            final DeviceInfoFactory requestDeviceInfo = DeviceInfoFactory.forRequest((InstanceSource)backgroundExecutor, (InstanceSource)requestInfoSource);
            final SignalSourceFactory executorSignal = SignalSourceFactory.forExecutor((InstanceSource)backgroundExecutor);
            final ServiceFactory telephonyService = ServiceFactory.forTelephony(component.telephonySource, (InstanceSource)backgroundExecutor, (InstanceSource)requestInfoSource);
            final SignalSourceFactory backgroundSignal = SignalSourceFactory.forBackground((InstanceSource)backgroundExecutor);
            final StageFactory audioStage = StageFactory.forAudio((InstanceSource)backgroundExecutor, component.audioSource);
            final StageFactory preferencesStage = StageFactory.forPreferences((InstanceSource)backgroundExecutor, component.preferencesSource);
            final SignalModuleFactory baseModuleSource = new SignalModuleFactory(signalModule, 0);
            final InstanceSource cachedBaseModuleSource = (Object)baseModuleSource instanceof CachingSource ? baseModuleSource : new CachingSource<>(baseModuleSource);
            final SignalSourceFactory settingsSignal = SignalSourceFactory.forSettings(component.settingsSource);
            final InstanceSource cachedSettingsSignal = (Object)settingsSignal instanceof CachingSource ? settingsSignal : new CachingSource<>(settingsSignal);
            final EnvironmentSignalFactory environmentSignal = EnvironmentSignalFactory.create((InstanceSource)backgroundExecutor, component.versionInfoSource, cachedBaseModuleSource, component.locationSource, adapterSource, (InstanceSource)requestSource, cachedSettingsSignal);
            final ServiceFactory versionService = ServiceFactory.forVersion((InstanceSource)requestInfoSource, component.versionInfoSource, (InstanceSource)backgroundExecutor);
            final ParserFactory requestDetailsParser = ParserFactory.forRequestDetails((InstanceSource)backgroundExecutor, (InstanceSource)requestInfoSource);
            final SignalSourceFactory emptySignal = SignalSourceFactory.forEmpty(ConstantSource.ofNullable(null));
            final SignalSourceFactory clockSignal = SignalSourceFactory.forClock(clockSource);
            // 28 equals the 26 single entries added below plus the two g() calls; listenerSet with
            // (1, 0) and stageSet with (2, 2) also match their own entry counts.
            final SourceSetBuilder signalSet = SourceSets.builder(28, 0);
            ((List)signalSet.k).add(loaderTask);
            ((List)signalSet.k).add(cache);
            ((List)signalSet.k).add(requestSignal);
            ((List)signalSet.k).add(adapterService);
            ((List)signalSet.k).add(adapterSignalPipeline);
            ((List)signalSet.k).add(moduleSignal);
            ((List)signalSet.k).add(adUnitCollector);
            ((List)signalSet.k).add(requestReporter);
            ((List)signalSet.k).add(adapterParser);
            ((List)signalSet.k).add(contextDeviceInfo);
            ((List)signalSet.k).add(nullableSignal);
            ((List)signalSet.k).add(requestPipeline);
            ((List)signalSet.k).add(requestParser);
            ((List)signalSet.k).add(packageReporter);
            ((List)signalSet.k).add(requestTaskRunner);
            // The component's signal set source goes to g() here and was also given to
            // CacheFactory above.
            signalSet.g(component.signalSetSource);
            ((List)signalSet.k).add(requestDeviceInfo);
            // additionalSignalsSource goes to g() after requestDeviceInfo, between the single
            // entries.
            signalSet.g(component.additionalSignalsSource);
            ((List)signalSet.k).add(executorSignal);
            ((List)signalSet.k).add(telephonyService);
            ((List)signalSet.k).add(backgroundSignal);
            ((List)signalSet.k).add(audioStage);
            ((List)signalSet.k).add(preferencesStage);
            ((List)signalSet.k).add(environmentSignal);
            ((List)signalSet.k).add(versionService);
            ((List)signalSet.k).add(requestDetailsParser);
            ((List)signalSet.k).add(emptySignal);
            ((List)signalSet.k).add(clockSignal);
            // The collector is built from the finished signal set and the background executor.
            final CollectorFactory signalCollector = CollectorFactory.forSignals((InstanceSource)backgroundExecutor, signalSet.i());
            // signalGeneration gathers the task runner, time source, adapter and request-info
            // signals, defaults, adapter collector and pipeline, request extras, clock and the
            // signal collector.
            final SignalGenerationFactory signalGeneration = SignalGenerationFactory.create(taskRunner, component.timeSource, (InstanceSource)adapterSignal, (InstanceSource)requestInfoSignal, (InstanceSource)SignalDefaultsSource.INSTANCE, adapterCollector, cachedAdapterPipeline, (InstanceSource)requestExtrasSource, clockSource, (InstanceSource)signalCollector);
            final InstanceSource generationService = new ServiceFactory(taskRunner, contextStage, signalGeneration, 26);
            // get() on the wrapped generation service yields the value here, which must be a
            // PendingResult or the cast throws ClassCastException.
            final PendingResult pendingResult = (PendingResult)(!(generationService instanceof CachingSource) ? new CachingSource<>(generationService) : generationService).get();
            // SignalResultCallback receives both the generator and the callback read from the
            // parcel.
            final SignalResultCallback callback = new SignalResultCallback(signalGenerator, signalCallbackStub);
            final Executor executor = signalGenerator.component.executor();
            // The listener runs on the component's executor, and writeNoException() follows at
            // once, so the reply carries no signal result; the callback receives it only through
            // this listener.
            pendingResult.addListener(new CallbackDispatcher(pendingResult, callback), executor);
            reply.writeNoException();
        }
        else if (code != 2) {
            // Codes 3 and 4 differ only in that code 3 reads a second binder and drops it; both
            // echo the first wrapper.
            if (code != 3) {
                if (code != 4) {
                    // Unknown codes return false without reading the parcel or writing a reply.
                    return false;
                }
                wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
            }
            else {
                wrapper = ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
                ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
            }
            reply.writeNoException();
            ParcelUtil.writeStrongInterface(reply, wrapper);
        }
        else {
            // Code 2 reads one binder, drops it and writes an empty success reply.
            ObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
            reply.writeNoException();
        }
        return true;
    }
}
