/*
 * Gathers unrelated helpers into one class. Instances carry an integer kind that decides whether
 * convert copies a collection or a map, and they also supply window bounds, viewport info and an
 * executor-backed component. Static helpers convert JVM type descriptors, parse Content-Range
 * values, filter touch targets and dispatch pointer events to them, and keep a shared timeout heap
 * that a daemon watchdog thread drains through takeNextTimeout. The longest path enhances Java
 * callable signatures: mapAnnotatedMembers collects annotations and predefined hints per member
 * and calls resolveParameterTypes for the receiver, each parameter and the return type.
 * resolveParameterTypes gathers the type and its overridden counterparts, and resolveAnnotatedType
 * merges annotation, default and override qualifiers per type position before TypeEnhancement
 * rebuilds the type.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.react.uimanager.events.EventDispatcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

/**
 * Only getReturnType and convert read kind; kind 4 selects the collection behaviour and every
 * other value, including 0 from getInstance and 23 from the marker constructor, selects the map
 * behaviour.
 */
public final class TypeConverter implements ValueTransformer, WindowBoundsSource, ComponentFactory, DescriptorFilter, SignatureEnhancement, ViewportInfoFactory {
    /**
     * Created lazily by getInstance with kind 0 and then reused by every later call.
     */
    public static TypeConverter instance;
    public static SharedRegistry registry;
    public static TypeConverter secondaryInstance;
    public final int kind;
    public static final TypeConverter KIND_1 = new TypeConverter(1);
    public static final TypeConverter KIND_2 = new TypeConverter(2);
    public static final TypeConverter KIND_3 = new TypeConverter(3);
    /**
     * The only predefined instance whose kind, 4, makes convert and getReturnType work on
     * collections instead of maps.
     */
    public static final TypeConverter COLLECTION = new TypeConverter(4);
    public static final TypeConverter KIND_5 = new TypeConverter(5);
    public static final TypeConverter KIND_6 = new TypeConverter(6);
    public static final TypeConverter KIND_8 = new TypeConverter(8);
    public static final TypeConverter KIND_9 = new TypeConverter(9);
    public static final TypeConverter KIND_10 = new TypeConverter(10);

    public TypeConverter(int kind) {
        this.kind = kind;
    }

    /**
     * The marker argument is not read; every instance built this way gets kind 23, which convert
     * treats as the map case.
     */
    public TypeConverter(TypeEnhancement marker) {
        this.kind = 23;
    }

    // returns null while the view has no size yet
    public static final Bitmap captureBitmap(final View view) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            // ARGB_8888 stores four bytes per pixel, so a 100 by 200 view allocates 80,000 bytes
            // of pixel data.
            final Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            // Drawing through a Canvas that wraps the bitmap renders the view's current content
            // into it synchronously, so the bitmap is complete when returned.
            view.draw(new Canvas(bitmap));
            return bitmap;
        }
        return null;
    }

    /**
     * Synchronizing on the class makes concurrent first calls create a single instance instead of
     * racing to assign the field.
     */
    public static synchronized TypeConverter getInstance() {
        if (instance == null) {
            instance = new TypeConverter(0);
        }
        return instance;
    }

    /**
     * Builds the descriptor recursively, so an array of arrays of an object type named
     * java/lang/String yields "[[Ljava/lang/String;", one bracket per array level.
     */
    public static String toDescriptor(final JvmType type) {
        if (type instanceof JvmArrayType) {
            return "[" + toDescriptor(((JvmArrayType) type).elementType);
        }
        if (type instanceof JvmPrimitiveType) {
            final PrimitiveKind primitiveType = ((JvmPrimitiveType) type).primitive;
            // A primitive type with no kind attached stands for void and maps to "V", which
            // parseTypeDescriptor turns back into a null-kind primitive.
            if (primitiveType != null) {
                return primitiveType.descriptor;
            }
            return "V";
        }
        else {
            if (type instanceof JvmObjectType) {
                return "L" + ((JvmObjectType) type).internalName + ";";
            }
            // Any JvmType that is neither array, primitive nor object type reaches this failure
            // path.
            Unreachable.fail();
            return null;
        }
    }

    /**
     * Inverse of toDescriptor; s must be non-empty, since charAt(0) throws
     * StringIndexOutOfBoundsException on an empty string.
     */
    public static JvmType parseTypeDescriptor(final String s) {
        final char firstChar = s.charAt(0);
        final PrimitiveKind[] kinds = PrimitiveKind.values();
        final int length = kinds.length;
        int index = 0;
        PrimitiveKind primitiveType;
        // Linear search over every PrimitiveKind, comparing only the first character of its
        // descriptor with the first character of s; the first match wins and no match leaves
        // primitiveType null.
        while (true) {
            if (index >= length) {
                primitiveType = null;
                break;
            }
            primitiveType = kinds[index];
            if (primitiveType.descriptor.charAt(0) == firstChar) {
                break;
            }
            index++;
        }
        if (primitiveType != null) {
            return new JvmPrimitiveType(primitiveType);
        }
        // Primitive kinds are tried first, so 'V' is reached here only when no PrimitiveKind
        // descriptor starts with it.
        if (firstChar != 'V') {
            if (firstChar != '[') {
                if (firstChar == 'L') {
                    StringChecks.endsWithChar(s, ';');
                }
                // Drops the first and last characters, so "Ljava/lang/String;" becomes the
                // internal name java/lang/String.
                return new JvmObjectType(s.substring(1, s.length() - 1));
            }
            // Arrays recurse on the text after the bracket: "[[Ljava/lang/String;" becomes an
            // array of an array of that object type.
            return new JvmArrayType(parseTypeDescriptor(s.substring(1)));
        }
        else {
            return new JvmPrimitiveType(null);
        }
    }

    // an end that reaches the last byte of the total size is stored as Integer.MAX_VALUE
    public static ByteRange parseContentRange(String s) {
        if (s == null) {
            return null;
        }
        try {
            // The split is expected to yield exactly four parts, unit, start, end and total, for
            // example "bytes 0-99/1000" giving "bytes", "0", "99" and "1000".
            final String[] split = ((Pattern) ByteRange.SPLIT_PATTERN.getValue()).split(s);
            Checks.checkArgument(split.length == 4);
            Checks.checkArgument(Equality.areEqual(split[0], "bytes"));
            // NumberFormatException is an IllegalArgumentException, so a non-numeric part is
            // caught below and reported with the full header text.
            final int start = Integer.parseInt(split[1]);
            final int end = Integer.parseInt(split[2]);
            final int total = Integer.parseInt(split[3]);
            // The end must not be less than the start; a one-byte range such as "bytes 5-5/10" is
            // valid.
            Checks.checkArgument(end >= start);
            // The total must exceed the end because the end is a zero-based byte index: "bytes
            // 0-99/100" passes, while "bytes 0-100/100" fails.
            Checks.checkArgument(total > end);
            // For "bytes 0-99/1000" the end 99 is kept; for "bytes 900-999/1000" the end reaches
            // total minus one and is stored as open.
            if (end < total - 1) {
                return new ByteRange(start, end);
            }
            return new ByteRange(start, Integer.MAX_VALUE);
        }
        catch (final IllegalArgumentException ex) {
            // The original exception stays attached as the cause, so the exact failed check or
            // parse error remains visible.
            throw new IllegalArgumentException(String.format("Invalid Content-Range header value: \"%s\"", s), ex);
        }
    }

    /**
     * Returns true at the first target whose view matches either matcher, checking first then
     * second, and false for an empty list; every element must be a TouchTarget or the cast throws.
     */
    public static final boolean anyViewMatches(final List list, final ViewMatcher first, final ViewMatcher second) {
        for (final TouchTarget target : (List<TouchTarget>) list) {
            if (!SharedHelpers.matchesView(target.view, first)) {
                if (!SharedHelpers.matchesView(target.view, second)) {
                    continue;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Without keepAll the result keeps only entries at or before the last root match plus later
     * entries that match target; with keepAll it is an unfiltered copy of list.
     */
    public static final ArrayList filterViews(final List list, final ViewMatcher target, final ViewMatcher root, final boolean keepAll) {
        final ArrayList result = new ArrayList<>(list);
        if (!keepAll) {
            boolean rootFound = false;
            // Walking from the end lets result.remove(n) use the same index as list, because
            // removing at n never shifts the lower indices still to be visited.
            int n = list.size() - 1;
            while (-1 < n) {
                final View view = ((TouchTarget) list.get(n)).view;
                // Example for [A, root, B, target, C]: C is removed, target kept, B removed, root
                // sets rootFound, and A is kept because nothing is removed after that, giving [A,
                // root, target].
                if (!rootFound && !SharedHelpers.matchesView(view, root) && !SharedHelpers.matchesView(view, target)) {
                    result.remove(n);
                }
                else if (!rootFound && SharedHelpers.matchesView(view, root)) {
                    rootFound = true;
                }
                --n;
            }
        }
        return result;
    }

    /**
     * Sends one pointer event per target in list order; every event shares the name, gesture state
     * and motion event and differs only in the target's view tag.
     */
    public static final void dispatchEvents(final String eventName, final GestureState state, final MotionEvent motionEvent, final ArrayList list, final EventDispatcher eventDispatcher) {
        for (final TouchTarget target : (ArrayList<TouchTarget>) list) {
            final int viewTag = target.viewTag;
            eventDispatcher.dispatchEvent(PointerEventFactory.create(eventName, viewTag, state, motionEvent, null));
        }
    }

    /**
     * The first call creates the head node and starts the daemon watchdog thread; because it is a
     * daemon, it does not keep the process alive.
     */
    public static final void scheduleTimeout(final TimeoutNode node, final long timeoutNanos, final boolean hasDeadline) {
        if (TimeoutNode.head == null) {
            TimeoutNode.head = new TimeoutNode();
            final Thread thread = new WatchdogThread("Okio Watchdog");
            thread.setDaemon(true);
            thread.start();
        }
        final long nanoTime = System.nanoTime();
        // With both a timeout and a deadline the earlier wins: a 5 s timeout and a deadline 3 s
        // away give timeoutAt equal to now plus 3 s.
        if (timeoutNanos != 0L && hasDeadline) {
            node.timeoutAt = Math.min(timeoutNanos, node.deadlineNanoTime() - nanoTime) + nanoTime;
        }
        else if (timeoutNanos != 0L) {
            node.timeoutAt = timeoutNanos + nanoTime;
        }
        else {
            // At least one of a non-zero timeout or a deadline is required; calling with neither
            // throws AssertionError.
            if (!hasDeadline) {
                throw new AssertionError();
            }
            node.timeoutAt = node.deadlineNanoTime();
        }
        final TimeoutHeap heap = TimeoutNode.queue;
        // The heap is one-based, so after the increment size is the index of the new last slot,
        // and a heap holding three nodes places the next one at index 4.
        final int size = heap.size + 1;
        heap.size = size;
        final TimeoutNode[] items = heap.items;
        // The array grows to twice the new size once the next insert would fill its last slot;
        // every slot is carried over.
        if (size == items.length) {
            final TimeoutNode[] grown = new TimeoutNode[2 * size];
            ArrayCopies.copyInto(items, grown, 0, 0, size);
            heap.items = grown;
        }
        // insert gets the new last index and the node; afterwards node.heapIndex holds the
        // position where the node settled.
        heap.insert(size, node);
        // the heap starts at index 1, so index 1 is the next node to expire
        if (node.heapIndex == 1) {
            // Signalling wakes the watchdog waiting in takeNextTimeout so it recomputes its wait
            // for this new earliest node instead of sleeping out a longer wait.
            TimeoutNode.condition.signal();
        }
    }

    // returns the expired node, the head node after an idle wait, or null to poll again
    public static TimeoutNode takeNextTimeout() throws InterruptedException {
        final TimeoutHeap queue = TimeoutNode.queue;
        final TimeoutNode first = queue.items[1];
        // With an empty heap the watchdog waits up to the idle period; only if the heap is still
        // empty and the full idle time has passed does it get the head node, otherwise null so it
        // polls again.
        if (first == null) {
            final long nanoTime = System.nanoTime();
            TimeoutNode.condition.await(TimeoutNode.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            if (queue.items[1] == null && System.nanoTime() - nanoTime >= TimeoutNode.IDLE_TIMEOUT_NANOS) {
                return TimeoutNode.head;
            }
            return null;
        }
        else {
            // An earliest node that is not yet due makes the caller wait for the remaining
            // nanoseconds and then returns null, because an earlier node may have been inserted
            // during the wait.
            final long remaining = first.timeoutAt - System.nanoTime();
            if (remaining > 0L) {
                TimeoutNode.condition.await(remaining, TimeUnit.NANOSECONDS);
                return null;
            }
            // A due node leaves the heap and gets state 2 before being handed to the caller.
            queue.remove(first);
            first.state = 2;
            return first;
        }
    }

    public static TypeProjection projectType(final TypeParameter parameter, ErasureAttributes attributes, final UpperBoundEraser eraser, final KotlinType type) {
        // Attributes that do not keep flexibility are copied with INFLEXIBLE, so the switch below
        // then sees that value's ordinal.
        if (!attributes.keepsFlexibility) {
            attributes = ErasureAttributes.copy(attributes, Flexibility.INFLEXIBLE, false, null, null, 61);
        }
        final int ordinal = attributes.flexibility.ordinal();
        final Variance invariant = Variance.INVARIANT;
        unknownFlexibility: {
            // Ordinals 0 and 1 share the variance-based path, ordinal 2 keeps the type with an
            // invariant projection, and any other ordinal reaches Unreachable.fail.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        break unknownFlexibility;
                    }
                    return new TypeProjectionImpl(type, invariant);
                }
            }
            // A parameter whose variance does not allow the out position is erased to the nullable
            // Any type from its built-ins, projected invariantly.
            if (!parameter.getVariance().allowsOutPosition) {
                return new TypeProjectionImpl(DescriptorUtils.builtInsOf(parameter).getNullableAnyType(), invariant);
            }
            final Collection parameters = type.getConstructor().getParameters();
            // A type whose constructor takes parameters becomes an out projection of the type
            // itself; a type with none becomes a star projection for the parameter.
            if (!parameters.isEmpty()) {
                return new TypeProjectionImpl(type, Variance.OUT_VARIANCE);
            }
            return TypeUtils.starProjection(parameter, attributes);
        }
        Unreachable.fail();
        return null;
    }

    // Integer.MAX_VALUE stands for an open end
    public static final String formatOptionalInt(final int n) {
        String s;
        // Pairs with parseContentRange: an open end formats as an empty string, while an end of 99
        // formats as "99".
        if (n == Integer.MAX_VALUE) {
            s = "";
        }
        else {
            s = String.valueOf(n);
        }
        return s;
    }

    /**
     * Codes map in order 0 LEFT, 1 TOP, 2 RIGHT, 3 BOTTOM, 4 START, 5 END, 6 HORIZONTAL, 7
     * VERTICAL, 8 ALL, 9 BLOCK, 10 BLOCK_END and 11 BLOCK_START; any other code raises an
     * illegal-argument error whose message ends with the code.
     */
    public static SpacingType spacingFromType(final int n) {
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n != 3) {
                        if (n != 4) {
                            if (n != 5) {
                                if (n != 6) {
                                    if (n != 7) {
                                        if (n != 8) {
                                            if (n != 9) {
                                                if (n != 10) {
                                                    if (n != 11) {
                                                        Errors.illegalArgument(StringConcat.withPrefix(n, "Unknown spacing type: "));
                                                        return null;
                                                    }
                                                    return SpacingType.BLOCK_START;
                                                }
                                                else {
                                                    return SpacingType.BLOCK_END;
                                                }
                                            }
                                            else {
                                                return SpacingType.BLOCK;
                                            }
                                        }
                                        else {
                                            return SpacingType.ALL;
                                        }
                                    }
                                    else {
                                        return SpacingType.VERTICAL;
                                    }
                                }
                                else {
                                    return SpacingType.HORIZONTAL;
                                }
                            }
                            else {
                                return SpacingType.END;
                            }
                        }
                        else {
                            return SpacingType.START;
                        }
                    }
                    else {
                        return SpacingType.BOTTOM;
                    }
                }
                else {
                    return SpacingType.RIGHT;
                }
            }
            else {
                return SpacingType.TOP;
            }
        }
        else {
            return SpacingType.LEFT;
        }
    }

    @Override
    public Rect getVisibleRect(final Activity activity) {
        final Rect rect = new Rect();
        final Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        // getRectSize yields the area available to the app, which can leave out the navigation
        // bar, while getRealSize below gives the full display size.
        defaultDisplay.getRectSize(rect);
        // In multi-window mode the app area is returned as is; only a full-screen window is
        // widened to cover the navigation bar.
        if (!activity.isInMultiWindowMode()) {
            final Point point = new Point();
            defaultDisplay.getRealSize(point);
            final Resources resources = activity.getResources();
            final int identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android");
            int dimensionPixelSize;
            // getIdentifier returns 0 when the platform has no such dimension, and the bar height
            // is then taken as 0.
            if (identifier > 0) {
                dimensionPixelSize = resources.getDimensionPixelSize(identifier);
            }
            else {
                dimensionPixelSize = 0;
            }
            final int bottom = rect.bottom;
            // A bar at the bottom closes the vertical gap: bottom 2280 plus a bar of 120 equals a
            // real height of 2400, so bottom becomes 2400.
            if (bottom + dimensionPixelSize == point.y) {
                rect.bottom = bottom + dimensionPixelSize;
            }
            else {
                // Otherwise the bar is assumed to sit on the right, which only happens when the
                // right edge plus the bar height equals the real width; if neither matches the
                // rect is unchanged.
                if (rect.right + dimensionPixelSize == point.x) {
                    rect.right += dimensionPixelSize;
                }
            }
        }
        return rect;
    }

    @Override
    public boolean isSupported(final ClassDescriptor descriptor, final SimpleFunction function) {
        // Accepts every class and function pair without checking either argument.
        return true;
    }

    @Override
    public ReturnKind getReturnType() {
        // Reports a collection result only for kind 4, agreeing with the branch convert takes for
        // the same kind.
        if (this.kind != 4) {
            return ReturnKind.MAP;
        }
        return ReturnKind.COLLECTION;
    }

    @Override
    public Object convert(Object o) {
        // Kind 4 treats o as a Collection and every other kind as a Map; a null input returns
        // null, and an input of the other type throws ClassCastException from the cast.
        switch (kind) {
            case 4: {
                final Collection collection = (Collection) o;
                if (collection != null) {
                    o = CollectionCopies.copyOf(collection);
                }
                else {
                    o = null;
                }
                return o;
            }
            default: {
                final Map map = (Map) o;
                if (map != null) {
                    o = CollectionCopies.copyOfMap(map);
                }
                else {
                    o = null;
                }
                return o;
            }
        }
    }

    @Override
    public ViewportInfo createViewportInfo(final Activity activity, final DensityProvider densityProvider) {
        // Goes through the WindowBoundsSource returned by WindowBoundsSources.get() instead of
        // calling this instance's own getVisibleRect, so a different registered source is
        // honoured.
        final Rect rect = WindowBoundsSources.get().getVisibleRect(activity);
        final Bounds bounds = new Bounds(rect);
        final float density = densityProvider.densityOf(activity);
        return new ViewportInfo(bounds, density);
    }

    @Override
    public Object createExecutorProvider(final ComponentContainer container) {
        // Looks up the Executor registered under the key qualified by LightweightMarker; if the
        // registered component is not an Executor the cast throws.
        final Executor executor = (Executor) container.get(new QualifiedKey(LightweightMarker.class, Executor.class));
        return new ExecutorDispatcher(executor);
    }

    public TypeSubstitution buildSubstitutedType(final TypeConstructor constructor, final List list) {
        final List parameters = constructor.getParameters();
        final TypeParameter lastParameter = (TypeParameter) CollectionUtils.lastOrNull(parameters);
        // When the last type parameter is captured from an outer declaration, arguments are keyed
        // by each parameter's type constructor instead of by position.
        if (lastParameter != null && lastParameter.isCapturedFromOuter()) {
            final ArrayList keys = new ArrayList<>(Iterables.sizeOrDefault(parameters));
            for (final TypeParameter parameter : (List<TypeParameter>) parameters) {
                keys.add(parameter.getTypeConstructor());
            }
            // Pairs parameters with arguments by position: parameters [T, U] and arguments
            // [String, Int] give the map T to String and U to Int.
            final Map map = MapUtils.toMap(CollectionUtils.zip(keys, list));
            return new MapTypeSubstitution(1, map);
        }
        // The positional form relies on parameters and arguments being parallel arrays in the same
        // order.
        return new IndexedTypeSubstitution((TypeParameter[]) parameters.toArray(new TypeParameter[0]), (TypeProjection[]) list.toArray(new TypeProjection[0]), false);
    }

    public ArrayList mapAnnotatedMembers(final JavaContext context, final Collection collection) {
        final TypeSelectors marked = TypeSelectors.IS_MARKED;
        final ArrayList list = new ArrayList<>(Iterables.sizeOrDefault(collection));
        // Every input descriptor is added to the result, either enhanced or unchanged, so the
        // output has the same size and order as the input.
        for (CallableDescriptor descriptor : (Collection<CallableDescriptor>) collection) {
            enhance: {
                // Only Java callables are enhanced, and members with kind code 2 whose original
                // overrides exactly one descriptor are passed through unchanged.
                if (descriptor instanceof JavaCallable && (descriptor.getKindCode() != 2 || descriptor.getOriginal().getOverriddenDescriptors().size() != 1)) {
                    final ClassifierDescriptor container = DescriptorLookups.containingClassOf(descriptor);
                    Annotations annotations;
                    // A descriptor with no containing class uses only its own annotations; one
                    // inside a LazyJavaClass with a non-empty annotation list gets its own
                    // annotations followed by lazy copies of the class annotations.
                    if (container == null) {
                        annotations = ((AnnotatedBase) descriptor).getAnnotations();
                    }
                    else {
                        LazyJavaClass javaClass;
                        if (container instanceof LazyJavaClass) {
                            javaClass = (LazyJavaClass) container;
                        }
                        else {
                            javaClass = null;
                        }
                        List value;
                        if (javaClass != null) {
                            value = (List) javaClass.annotationList.getValue();
                        }
                        else {
                            value = null;
                        }
                        if (value != null && !value.isEmpty()) {
                            final ArrayList lazyAnnotations = new ArrayList<>(Iterables.sizeOrDefault(value));
                            for (final JavaAnnotation annotation : (List<JavaAnnotation>) value) {
                                lazyAnnotations.add(new LazyAnnotation(annotation, context, true));
                            }
                            final ArrayList merged = CollectionUtils.plus(((AnnotatedBase) descriptor).getAnnotations(), lazyAnnotations);
                            annotations = merged.isEmpty() ? AnnotationsCompanion.EMPTY : new AnnotationList(0, merged);
                        }
                        else {
                            annotations = ((AnnotatedBase) descriptor).getAnnotations();
                        }
                    }
                    // This context carries the collected annotations and is the base for resolving
                    // the receiver, every parameter and the return type below.
                    final JavaContext memberContext = SharedHelpers.withAnnotations(context, annotations);
                    PropertyAccessor getter;
                    CallableMember member;
                    // a property with a non-default getter is enhanced through that getter
                    if (descriptor instanceof JavaProperty && (getter = ((PropertyDescriptor) descriptor).getter) != null && !getter.isDefault) {
                        member = getter;
                    }
                    else {
                        member = descriptor;
                    }
                    // The receiver type is resolved through the receiver value parameter stored in
                    // the function's user data, whose annotations extend the context when that
                    // parameter is present.
                    final ReceiverParameter receiver = descriptor.getReceiverParameter();
                    final QualifierApplicability valueParameterApplicability = QualifierApplicability.VALUE_PARAMETER;
                    KotlinType receiverType;
                    if (receiver != null) {
                        CallableMember function;
                        if (member instanceof FunctionDescriptor) {
                            function = (FunctionDescriptor) member;
                        }
                        else {
                            function = null;
                        }
                        ValueParameter receiverParameter;
                        if (function != null) {
                            receiverParameter = (ValueParameter) function.getUserData(JavaMethod.RECEIVER_PARAMETER_KEY);
                        }
                        else {
                            receiverParameter = null;
                        }
                        receiverType = resolveParameterTypes((JavaCallable) descriptor, receiverParameter, false, receiverParameter != null ? SharedHelpers.withAnnotations(memberContext, receiverParameter.getAnnotations()) : memberContext, valueParameterApplicability, null, false,
                                TypeSelectors.RECEIVER_TYPE);
                    }
                    else {
                        receiverType = null;
                    }
                    JavaMethod method;
                    if (descriptor instanceof JavaMethod) {
                        method = (JavaMethod) descriptor;
                    }
                    else {
                        method = null;
                    }
                    PredefinedEnhancement predefined;
                    // Only methods can have predefined hints; the lookup key is the owning class's
                    // internal name, a dot, then the method's JVM descriptor, with platform-mapped
                    // Kotlin classes using their Java name.
                    if (method != null) {
                        final ClassDescriptor owningClass = (ClassDescriptor) method.getContainingDeclaration();
                        final String signature = MethodSignatures.computeJvmDescriptor(method, 3);
                        final ClassIdentifier classId = PlatformMutabilityMap.mapKotlinToJava(DescriptorUtils.fqNameOf(owningClass).unsafeName);
                        final String key = (classId != null ? JvmClassNames.internalNameOf(classId) : SharedHelpers.computeInternalName(owningClass, TypeMappingConfigs.DEFAULT)) + "." + signature;
                        predefined = (PredefinedEnhancement) PredefinedSignatures.BY_SIGNATURE.get(key);
                        if (predefined != null) {
                            // A hint with a since-version must name a version starting with "2.",
                            // otherwise an illegal-state error "Check failed." is raised; when the
                            // version is present the hint's fallback is used instead of the hint
                            // itself.
                            final String sinceVersion = predefined.sinceVersion;
                            if (sinceVersion != null && !StringPrefixes.startsWith(sinceVersion, "2.", false)) {
                                Failures.illegalState("Check failed.");
                                return null;
                            }
                            if (sinceVersion != null) {
                                predefined = predefined.fallback;
                            }
                        }
                        else {
                            predefined = null;
                        }
                    }
                    else {
                        predefined = null;
                    }
                    final ReportLevelProvider levels = context.components.reportSettings;
                    boolean skipNullability;
                    // Parameter nullability is skipped only when the default nullability
                    // annotations are reported at STRICT and the function carries the skip flag
                    // set to TRUE.
                    if (levels.levelFor.invoke(NullabilityAnnotationNames.DEFAULT_KEY) == ReportLevel.STRICT) {
                        if (descriptor instanceof FunctionDescriptor && Equality.areEqual(descriptor.getUserData(JavaMethod.SKIP_NULLABILITY_KEY), Boolean.TRUE)) {
                            skipNullability = true;
                        }
                        else {
                            skipNullability = false;
                        }
                    }
                    else {
                        skipNullability = false;
                    }
                    final Iterable parameters = member.getValueParameters();
                    final ArrayList parameterTypes = new ArrayList<>(Iterables.sizeOrDefault(parameters));
                    // Each parameter takes the hint at its own index, or null when the hint list
                    // is shorter; skipNullability applies to parameters only, not to the receiver
                    // or return type.
                    for (final ValueParameter parameter : (Iterable<ValueParameter>) parameters) {
                        EnhancementInfo parameterInfo;
                        if (predefined != null) {
                            parameterInfo = (EnhancementInfo) CollectionUtils.getOrNull(parameter.index, predefined.parameterInfos);
                        }
                        else {
                            parameterInfo = null;
                        }
                        final IndexedLambda parameterGetter = new IndexedLambda(27, parameter);
                        parameterTypes.add(resolveParameterTypes((JavaCallable) descriptor, parameter, false, parameter != null ? SharedHelpers.withAnnotations(memberContext, parameter.getAnnotations()) : memberContext, valueParameterApplicability, parameterInfo, skipNullability,
                                parameterGetter));
                    }
                    VariableMember variable;
                    if (descriptor instanceof VariableMember) {
                        variable = (VariableMember) descriptor;
                    }
                    else {
                        variable = null;
                    }
                    // Java fields resolve their type with FIELD applicability and everything else
                    // with METHOD_RETURN_TYPE; only the return type is resolved as covariant.
                    final QualifierApplicability returnApplicability = variable != null && JavaFieldChecks.isJavaField(variable) ? QualifierApplicability.FIELD : QualifierApplicability.METHOD_RETURN_TYPE;
                    final EnhancementInfo returnInfo = predefined != null ? predefined.returnInfo : null;
                    final JavaCallable callable = (JavaCallable) descriptor;
                    KotlinType returnType = resolveParameterTypes(callable, member, true, memberContext, returnApplicability, returnInfo, false, TypeSelectors.RETURN_TYPE);
                    final KotlinType originalReturnType = descriptor.getReturnType();
                    Pair pair;
                    // the enhanced marker is attached when any signature type matches the marked selector
                    pairResolved: {
                        markerNeeded: {
                            if (!TypeUtils.containsMatching(originalReturnType, marked, null)) {
                                final ReceiverParameter originalReceiver = descriptor.getReceiverParameter();
                                if (originalReceiver != null ? !TypeUtils.containsMatching(originalReceiver.getType(), marked, null) : true) {
                                    final List valueParameters = descriptor.getValueParameters();
                                    noneMarked: {
                                        if (!valueParameters.isEmpty()) {
                                            final Iterator iterator = valueParameters.iterator();
                                            KotlinType type;
                                            do {
                                                if (!iterator.hasNext()) {
                                                    break noneMarked;
                                                }
                                                type = ((ValueParameter) iterator.next()).getType();
                                            } while (!TypeUtils.containsMatching(type, marked, null));
                                            break markerNeeded;
                                        }
                                    }
                                    pair = null;
                                    break pairResolved;
                                }
                            }
                        }
                        pair = new Pair<>(DescriptorLookups.ENHANCED_KEY, new EnhancedMarker());
                    }
                    changed: {
                        // A null resolved type means no change at that spot; when receiver, return
                        // and every parameter are unchanged and no marker is needed, the
                        // descriptor stays as it was.
                        if (receiverType == null && returnType == null) {
                            allUnchanged: {
                                if (!parameterTypes.isEmpty()) {
                                    final Iterator iterator = parameterTypes.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break allUnchanged;
                                        }
                                    } while (iterator.next() == null);
                                    break changed;
                                }
                            }
                            if (pair == null) {
                                break enhance;
                            }
                        }
                    }
                    // Unchanged spots fall back to the descriptor's own types so enhance always
                    // receives a full signature.
                    if (receiverType == null) {
                        final ReceiverParameter ownReceiver = descriptor.getReceiverParameter();
                        if (ownReceiver != null) {
                            receiverType = ownReceiver.getType();
                        }
                        else {
                            receiverType = null;
                        }
                    }
                    final ArrayList resolvedParameterTypes = new ArrayList<>(Iterables.sizeOrDefault(parameterTypes));
                    int position = 0;
                    for (final Object item : parameterTypes) {
                        final int next = position + 1;
                        // The counter would only turn negative after integer overflow, which is
                        // reported as an index overflow.
                        if (position < 0) {
                            IndexChecks.throwIndexOverflow();
                            throw null;
                        }
                        KotlinType parameterType = (KotlinType) item;
                        if (parameterType == null) {
                            // A parameter left unchanged takes its original type from the same
                            // position of the descriptor's value parameters.
                            parameterType = ((ValueParameter) descriptor.getValueParameters().get(position)).getType();
                        }
                        resolvedParameterTypes.add(parameterType);
                        position = next;
                    }
                    if (returnType == null) {
                        returnType = descriptor.getReturnType();
                    }
                    // The enhanced copy replaces the descriptor in the result list.
                    descriptor = callable.enhance(receiverType, resolvedParameterTypes, returnType, pair);
                }
            }
            list.add(descriptor);
        }
        return list;
    }

    /**
     * The same getter reads the type from the owner and from each overridden descriptor, so the
     * overridden list holds the matching spot, such as the same parameter, in each override.
     */
    public KotlinType resolveParameterTypes(final JavaCallable owner, final CallableMember member, final boolean isCovariant, final JavaContext context, final QualifierApplicability applicability, final EnhancementInfo info, final boolean ignoreNullability, final Function1 typeGetter) {
        final SignatureParts parts = new SignatureParts(member, isCovariant, context, applicability, false);
        final KotlinType type = (KotlinType) typeGetter.invoke(owner);
        final Iterable overridden = owner.getOverriddenDescriptors();
        final ArrayList list = new ArrayList<>(Iterables.sizeOrDefault(overridden));
        for (final CallableDescriptor descriptor : (Iterable<CallableDescriptor>) overridden) {
            list.add((KotlinType) typeGetter.invoke(descriptor));
        }
        return resolveAnnotatedType(parts, type, list, info, ignoreNullability);
    }

    public KotlinType resolveAnnotatedType(final SignatureParts parts, final KotlinType type, final List overriddenTypes, final EnhancementInfo info, final boolean ignoreNullability) {
        final Annotated owner = parts.owner;
        final JavaContext context = parts.context;
        final TypeOperations typeOps = TypeOperations.INSTANCE;
        final boolean isCovariant = parts.isCovariant;
        // The type is flattened into indexed positions; position 0 is the outer type, which the
        // covariant and default-value checks below single out.
        final ArrayList indexedTypes = parts.toIndexedTypes(type);
        final ArrayList overriddenIndexed = new ArrayList<>(Iterables.sizeOrDefault(overriddenTypes));
        final Iterator iterator = overriddenTypes.iterator();
        while (iterator.hasNext()) {
            overriddenIndexed.add(parts.toIndexedTypes((TypeMarker) iterator.next()));
        }
        int count;
        // a covariant override whose type differs from an overridden one gets only its outer type enhanced
        countResolved: {
            allEqual: {
                if (isCovariant && !overriddenTypes.isEmpty()) {
                    final Iterator overriddenIterator = overriddenTypes.iterator();
                    KotlinType overriddenType;
                    do {
                        if (!overriddenIterator.hasNext()) {
                            break allEqual;
                        }
                        overriddenType = (KotlinType) overriddenIterator.next();
                    } while (context.components.typeChecker.equalTypes(type, overriddenType));
                    count = 1;
                    break countResolved;
                }
            }
            count = indexedTypes.size();
        }
        // One qualifier set is built per position; when only the outer type is enhanced the array
        // has a single entry.
        final TypeQualifiers[] qualifiers = new TypeQualifiers[count];
        for (int index = 0; index < count; index++) {
            final IndexedType indexed = (IndexedType) indexedTypes.get(index);
            final QualifierApplicability applicability = parts.applicability;
            final TypeMarker indexedType = indexed.type;
            final TypeParameter typeParameter = indexed.typeParameter;
            Nullability nullability = Nullability.FORCE_FLEXIBILITY;
            final Mutability mutable = Mutability.MUTABLE;
            final Mutability readOnly = Mutability.READ_ONLY;
            final Nullability nullable = Nullability.NULLABLE;
            final Nullability notNull = Nullability.NOT_NULL;
            TypeQualifiers typeQualifiers;
            computed: {
                // A position without a type whose parameter projects as IN gets no qualifiers at
                // all.
                if (indexedType == null) {
                    ProjectionKind projection;
                    if (typeParameter != null) {
                        final Variance variance = typeParameter.getVariance();
                        projection = ProjectionKinds.fromVariance(variance);
                    }
                    else {
                        projection = null;
                    }
                    if (projection == ProjectionKind.IN) {
                        typeQualifiers = TypeQualifiers.NONE;
                        break computed;
                    }
                }
                final boolean withoutTypeParameter = typeParameter == null;
                final Iterable empty = EmptyIterable.INSTANCE;
                Iterable annotations;
                if (indexedType != null) {
                    annotations = ((KotlinType) indexedType).getAnnotations();
                }
                else {
                    annotations = empty;
                }
                TypeConstructor typeConstructor;
                TypeParameter referencedParameter;
                if (indexedType != null && (typeConstructor = typeOps.typeConstructorOf(indexedType)) != null) {
                    referencedParameter = TypeConstructorUtils.typeParameterOf(typeConstructor);
                }
                else {
                    referencedParameter = null;
                }
                final boolean forBounds = applicability == QualifierApplicability.TYPE_PARAMETER_BOUNDS;
                // Positions not tied to a type parameter also see the owner's annotations, placed
                // before the type's own annotations.
                if (withoutTypeParameter) {
                    Iterable ownerAnnotations;
                    if (owner == null || (ownerAnnotations = owner.getAnnotations()) == null) {
                        ownerAnnotations = empty;
                    }
                    annotations = CollectionUtils.plus(ownerAnnotations, annotations);
                }
                final Iterator annotationIterator = annotations.iterator();
                Mutability annotatedMutability = null;
                while (true) {
                    // conflicting mutability annotations leave the mutability unset
                    if (annotationIterator.hasNext()) {
                        final QualifiedName fqName = AnnotationQualifierResolver.fqNameOf(annotationIterator.next());
                        Mutability found;
                        if (CollectionUtils.contains(QualifierNames.READ_ONLY_ANNOTATIONS, fqName)) {
                            found = readOnly;
                        }
                        else {
                            if (!CollectionUtils.contains(QualifierNames.MUTABLE_ANNOTATIONS, fqName)) {
                                continue;
                            }
                            found = mutable;
                        }
                        // A repeated mutability annotation keeps the value, but a conflicting one
                        // resets it to unset and ends the scan.
                        if (annotatedMutability == null || annotatedMutability == found) {
                            annotatedMutability = found;
                            continue;
                        }
                        annotatedMutability = null;
                    }
                    // Nullability comes either straight from an annotation or through a type
                    // qualifier it names; that indirect route drops the qualifier at IGNORE level
                    // and marks it warning-only at WARN level, using the global level when the
                    // annotation has none.
                    final AnnotationQualifierResolver resolver = context.components.annotationResolver;
                    final EnhancementLambda isApplicable = new EnhancementLambda(parts, 0, indexed);
                    NullabilityQualifier selected = null;
                    for (final Object annotation : annotations) {
                        NullabilityQualifier current = resolver.nullabilityFrom(annotation, (Boolean) isApplicable.invoke(annotation));
                        if (current == null) {
                            final Object typeQualifier = resolver.resolveTypeQualifier(annotation);
                            if (typeQualifier != null) {
                                ReportLevel level = resolver.reportLevelOf(annotation);
                                if (level == null) {
                                    level = resolver.settings.jsr305.globalLevel;
                                }
                                if (level == ReportLevel.IGNORE) {
                                    current = null;
                                }
                                else {
                                    final NullabilityQualifier fromQualifier = resolver.nullabilityFrom(typeQualifier, (Boolean) isApplicable.invoke(typeQualifier));
                                    if (fromQualifier != null) {
                                        current = NullabilityQualifier.copy(fromQualifier, null, level == ReportLevel.WARN, 1);
                                    }
                                    else {
                                        current = null;
                                    }
                                }
                            }
                            else {
                                current = null;
                            }
                        }
                        // A null or equal qualifier is skipped, a warning-only one never displaces
                        // a strict one, a strict one displaces a warning-only one, and two
                        // different qualifiers of the same strictness cancel each other and end
                        // the scan.
                        if (selected != null) {
                            final boolean selectedWarning = selected.forWarningOnly;
                            if (current == null || current.equals(selected)) {
                                continue;
                            }
                            final boolean currentWarning = current.forWarningOnly;
                            if (currentWarning && !selectedWarning) {
                                continue;
                            }
                            if (currentWarning || !selectedWarning) {
                                selected = null;
                                break;
                            }
                        }
                        selected = current;
                    }
                    if (selected != null) {
                        final Nullability selectedNullability = selected.qualifier;
                        // Annotation-based NOT_NULL on a type that refers to a type parameter also
                        // marks the position as definitely not null.
                        typeQualifiers = new TypeQualifiers(selectedNullability, annotatedMutability, selectedNullability == notNull && referencedParameter != null, selected.forWarningOnly);
                        break;
                    }
                    // Positions tied to a type parameter use TYPE_USE defaults unless the
                    // qualifiers describe type parameter bounds; other positions use the
                    // applicability of the signature part.
                    final QualifierApplicability defaultsKey = !withoutTypeParameter && !forBounds ? QualifierApplicability.TYPE_USE : applicability;
                    final DefaultQualifiers defaults = indexed.defaults;
                    DefaultQualifier defaultQualifier;
                    if (defaults != null) {
                        defaultQualifier = (DefaultQualifier) defaults.byApplicability.get(defaultsKey);
                    }
                    else {
                        defaultQualifier = null;
                    }
                    NullabilityQualifier boundsQualifier;
                    if (referencedParameter != null) {
                        boundsQualifier = SignatureParts.boundsNullability(referencedParameter);
                    }
                    else {
                        boundsQualifier = null;
                    }
                    NullabilityQualifier fromDefaults;
                    // Nullability from the referenced type parameter's bounds is forced to
                    // NOT_NULL and wins over any default qualifier.
                    if (boundsQualifier != null) {
                        fromDefaults = NullabilityQualifier.copy(boundsQualifier, notNull, false, 2);
                    }
                    else if (defaultQualifier != null) {
                        fromDefaults = defaultQualifier.qualifier;
                    }
                    else {
                        fromDefaults = null;
                    }
                    // The position is definitely not null when the referenced parameter's bounds
                    // are NOT_NULL, or when it refers to a type parameter and the default
                    // qualifier affects type-parameter-based types.
                    final boolean definitelyNotNull = (boundsQualifier != null ? boundsQualifier.qualifier : null) == notNull || referencedParameter != null && defaultQualifier != null && defaultQualifier.affectsTypeParameterBasedTypes;
                    NullabilityQualifier parameterQualifier;
                    if (typeParameter != null && (parameterQualifier = SignatureParts.boundsNullability(typeParameter)) != null) {
                        // A NULLABLE bound on the position's own type parameter is weakened to
                        // FORCE_FLEXIBILITY before being compared with the defaults.
                        if (parameterQualifier.qualifier == nullable) {
                            parameterQualifier = NullabilityQualifier.copy(parameterQualifier, nullability, false, 2);
                        }
                    }
                    else {
                        parameterQualifier = null;
                    }
                    if (parameterQualifier != null) {
                        final Nullability parameterNullability = parameterQualifier.qualifier;
                        if (fromDefaults != null) {
                            final Nullability defaultNullability = fromDefaults.qualifier;
                            final boolean defaultWarning = fromDefaults.forWarningOnly;
                            final boolean parameterWarning = parameterQualifier.forWarningOnly;
                            // The parameter's bound replaces the default when it is strict and the
                            // default is warning-only, or when both share strictness and the
                            // bound's nullability has the higher ordinal.
                            if ((!parameterWarning || defaultWarning) && (!parameterWarning && defaultWarning || parameterNullability.compareTo(defaultNullability) > 0)) {
                                fromDefaults = parameterQualifier;
                            }
                        }
                        else {
                            fromDefaults = parameterQualifier;
                        }
                    }
                    typeQualifiers = new TypeQualifiers(fromDefaults != null ? fromDefaults.qualifier : null, annotatedMutability, definitelyNotNull, fromDefaults != null && fromDefaults.forWarningOnly);
                    break;
                }
            }
            final boolean headWarning = typeQualifiers.forWarningOnly;
            final ArrayList overriddenQualifiers = new ArrayList<>();
            // Each overridden type contributes the qualifiers at the same index; overrides with
            // fewer positions or no type there add nothing.
            for (final List overriddenList : (ArrayList<List>) overriddenIndexed) {
                final IndexedType overriddenIndexedType = (IndexedType) CollectionUtils.getOrNull(index, overriddenList);
                TypeMarker marker;
                TypeQualifiers computedQualifiers;
                if (overriddenIndexedType != null && (marker = overriddenIndexedType.type) != null) {
                    final Nullability direct = SignatureParts.nullabilityOf(marker);
                    Nullability effective;
                    // Without direct nullability the upper bound's nullability is used, and then
                    // the qualifier is marked warning-only because effective differs from direct.
                    if (direct == null) {
                        final KotlinType bound = TypeParameterTypes.upperBoundOf((KotlinType) marker);
                        if (bound != null) {
                            effective = SignatureParts.nullabilityOf(bound);
                        }
                        else {
                            effective = null;
                        }
                    }
                    else {
                        effective = direct;
                    }
                    final KotlinType lower = typeOps.lowerBoundOf(marker);
                    final ClassifierDescriptor lowerClassifier = lower.getConstructor().getDeclarationDescriptor();
                    ClassDescriptor lowerClass;
                    if (lowerClassifier instanceof ClassDescriptor) {
                        lowerClass = (ClassDescriptor) lowerClassifier;
                    }
                    else {
                        lowerClass = null;
                    }
                    final RawQualifiedName lowerName = lowerClass != null ? DescriptorNames.fqNameUnsafeOf(lowerClass) : null;
                    Mutability overriddenMutability;
                    // Overridden mutability comes from the platform map: a read-only class in the
                    // lower bound counts as read-only, a mutable class in the upper bound as
                    // mutable.
                    if (PlatformMutabilityMap.READ_ONLY_TO_MUTABLE.containsKey(lowerName)) {
                        overriddenMutability = readOnly;
                    }
                    else {
                        final ClassifierDescriptor upperClassifier = typeOps.upperBoundOf(marker).getConstructor().getDeclarationDescriptor();
                        ClassDescriptor upperClass;
                        if (upperClassifier instanceof ClassDescriptor) {
                            upperClass = (ClassDescriptor) upperClassifier;
                        }
                        else {
                            upperClass = null;
                        }
                        final RawQualifiedName upperName = upperClass != null ? DescriptorNames.fqNameUnsafeOf(upperClass) : null;
                        overriddenMutability = PlatformMutabilityMap.MUTABLE_TO_READ_ONLY.containsKey(upperName) ? mutable : null;
                    }
                    final boolean overriddenNotNull = typeOps.isDefinitelyNotNull(marker) || ((KotlinType) marker).unwrap() instanceof DefinitelyNotNullType;
                    computedQualifiers = new TypeQualifiers(effective, overriddenMutability, overriddenNotNull, effective != direct);
                }
                else {
                    computedQualifiers = null;
                }
                if (computedQualifiers != null) {
                    overriddenQualifiers.add(computedQualifiers);
                }
            }
            // Both flags apply only to position 0: the outer type of a covariant return, and the
            // outer type of a parameter with a default value.
            final boolean covariantHead = index == 0 && isCovariant;
            final boolean hasDefaultValue = index == 0 && owner instanceof ValueParameter && ((ValueParameter) owner).defaultValue != null;
            final Nullability headNullability = typeQualifiers.nullability;
            final ArrayList strictNullabilities = new ArrayList<>();
            // The first pass uses only overridden nullabilities that are not warning-only.
            for (final TypeQualifiers overriddenQualifier : (ArrayList<TypeQualifiers>) overriddenQualifiers) {
                Nullability candidate;
                if (overriddenQualifier.forWarningOnly) {
                    candidate = null;
                }
                else {
                    candidate = overriddenQualifier.nullability;
                }
                if (candidate != null) {
                    strictNullabilities.add(candidate);
                }
            }
            final Set strictSet = CollectionUtils.toSet(strictNullabilities);
            Nullability ownNullability;
            if (headWarning) {
                ownNullability = null;
            }
            else {
                ownNullability = headNullability;
            }
            // nullability still holds FORCE_FLEXIBILITY here
            Nullability strictNullability;
            if (ownNullability == nullability) {
                strictNullability = nullability;
            }
            else {
                // selectMostSpecific picks among the overridden nullabilities, the position's own
                // nullability and the NOT_NULL and NULLABLE preferences, with the covariant flag
                // steering the choice.
                strictNullability = (Nullability) SharedHelpers.selectMostSpecific(strictSet, notNull, nullable, ownNullability, covariantHead);
            }
            // When the strict pass gives nothing, a second pass includes warning-only overridden
            // values and the own nullability even if warning-only, unless the own nullability is
            // FORCE_FLEXIBILITY, which is then kept.
            if (strictNullability == null) {
                final ArrayList allNullabilities = new ArrayList<>();
                for (final TypeQualifiers overriddenQualifier : (ArrayList<TypeQualifiers>) overriddenQualifiers) {
                    final Nullability candidate = overriddenQualifier.nullability;
                    if (candidate != null) {
                        allNullabilities.add(candidate);
                    }
                }
                final Set allSet = CollectionUtils.toSet(allNullabilities);
                if (headNullability != nullability) {
                    nullability = (Nullability) SharedHelpers.selectMostSpecific(allSet, notNull, nullable, headNullability, covariantHead);
                }
            }
            else {
                nullability = strictNullability;
            }
            final ArrayList mutabilities = new ArrayList<>();
            for (final TypeQualifiers overriddenQualifier : (ArrayList<TypeQualifiers>) overriddenQualifiers) {
                final Mutability candidate = overriddenQualifier.mutability;
                if (candidate != null) {
                    mutabilities.add(candidate);
                }
            }
            // Mutability uses the same selection, with MUTABLE and READ_ONLY in place of the two
            // nullability preferences.
            final Mutability resultMutability = (Mutability) SharedHelpers.selectMostSpecific(CollectionUtils.toSet(mutabilities), mutable, readOnly, typeQualifiers.mutability, covariantHead);
            // Nullability is dropped when none was found, when the caller ignores it, or when it
            // is NULLABLE on the outer type of a parameter with a default value.
            if (nullability == null || ignoreNullability || hasDefaultValue && nullability == nullable) {
                nullability = null;
            }
            // A nullability reached only by the second pass is marked warning-only.
            final boolean forWarning = nullability != null && strictNullability == null;
            boolean definitelyNotNull;
            resolved: {
                notDefinitelyNotNull: {
                    // NOT_NULL becomes definitely not null when the own qualifier or any
                    // overridden qualifier has the same warning flag as the result and is itself
                    // definitely not null.
                    if (nullability == notNull) {
                        if (headWarning != forWarning || !typeQualifiers.definitelyNotNull) {
                            if (overriddenQualifiers.isEmpty()) {
                                break notDefinitelyNotNull;
                            }
                            final Iterator qualifierIterator = overriddenQualifiers.iterator();
                            TypeQualifiers overriddenQualifier;
                            do {
                                if (!qualifierIterator.hasNext()) {
                                    break notDefinitelyNotNull;
                                }
                                overriddenQualifier = (TypeQualifiers) qualifierIterator.next();
                            } while (overriddenQualifier.forWarningOnly != forWarning || !overriddenQualifier.definitelyNotNull);
                        }
                        definitelyNotNull = true;
                        break resolved;
                    }
                }
                definitelyNotNull = false;
            }
            qualifiers[index] = new TypeQualifiers(nullability, resultMutability, definitelyNotNull, forWarning);
        }
        // The lookup serves the per-position qualifiers together with the predefined hint;
        // enhancement starts at position 0, and a null result tells mapAnnotatedMembers to keep
        // the original type.
        final EnhancementLambda qualifierLookup = new EnhancementLambda(info, 1, qualifiers);
        final boolean headTypeOnly = parts.headTypeOnly;
        return (KotlinType) TypeEnhancement.enhance(type.unwrap(), qualifierLookup, 0, headTypeOnly).result;
    }
}
