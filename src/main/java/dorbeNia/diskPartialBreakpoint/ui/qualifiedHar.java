package dorbeNia.diskPartialBreakpoint.ui;

import priveTro.StringDecoder;

import dorbeNia.diskPartialBreakpoint.network.PendingRequest;

import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * An HTTP client wrapper that limits how many requests run at once.
 */
public class qualifiedHar
{
    static String constantText = StringDecoder.decode(new byte[]{}, new byte[]{}, (byte) 87);

    static ConcurrentHashMap<String,Boolean> inFlightKeys = new ConcurrentHashMap<>();

    // client ID
    int id;

    OkHttpClient client = null;

    /**
     * In-flight requests, keyed by request ID
     */
    ConcurrentHashMap<Integer,PendingRequest> pendingRequests = new ConcurrentHashMap<>();

    /**
     * A descriptive string
     */
    String label;

    /**
     * max number of simultaneous jobs
     */
    private int maxConcurrent;

    /**
     * Tracks requests when max in-flights is reached
     */
    private Queue<Runnable> pendingTasks = new LinkedList<>();

    /**
     * Current number of simultaneous jobs
     */
    private int runningCount = 0;

    /**
     * Posts a close task for the client to the UI thread
     */
    public static void close(qualifiedHar client)
    {
        PlatformBridge.getActivity().runOnUiThread(new ClientCloseTask(client));
    }

    /**
     * Creates a client.
     *
     * @param id The client ID
     * @param timeoutSeconds Timeout in seconds; the default timeout is kept if not positive
     * @param label The label of the client
     * @param maxConcurrent Maximum number of requests running at once
     * @return The new client
     */
    public static qualifiedHar create(int id, int timeoutSeconds, String label, int maxConcurrent)
    {
        qualifiedHar rtn;

        rtn = new qualifiedHar();

        rtn.id = id;

        if (timeoutSeconds > 0){
            rtn.client = new OkHttpClient().newBuilder()
                    .retryOnConnectionFailure(true)
                    .followRedirects(true)
                    .callTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .build();
        }
        else {
            rtn.client = new OkHttpClient().newBuilder()
                    .retryOnConnectionFailure(true)
                    .followRedirects(true)
                    .build();
        }

        // set the default label
        rtn.label = label;

        // limit of requests in flight; further requests wait in pendingTasks
        rtn.maxConcurrent = maxConcurrent;

        return rtn;
    }

    /**
     * Queues a request, or starts it at once if the limit allows
     */
    public static void enqueue(qualifiedHar client, int requestId, String url, String body, String[] headers)
    {
        EnqueueTask enqueueTask = new EnqueueTask(body, url, client, headers, requestId);
        client.runOrQueue(enqueueTask);
    }

    private void runOrQueue(Runnable task) {
        synchronized (pendingTasks) // because drainQueue changes them
        {
            if (runningCount < maxConcurrent)
            {
                // Launch immediately
                PlatformBridge.getActivity().runOnUiThread(task);
                runningCount++;
            }
            else
            {
                // Queue for later
                pendingTasks.add(task);
            }
        }

    }
    public static void postFailure(qualifiedHar client, int requestId){
        PlatformBridge.getActivity().runOnUiThread(new FailureTask(client, requestId));
    }
    final void onRequestDone(int requestId, int status, String headers, byte[] body) {
        final PendingRequest request = pendingRequests.get(requestId);

        if (request == null)
            return; // request already finished

        // Finish request
        pendingRequests.remove(requestId);
        synchronized (pendingTasks) // because runOrQueue and drainQueue change it
        {
            runningCount--;
        }

        PlatformBridge.postRunnable(new PropertyTask(this, requestId, status, headers, body));
        // Start queued requests if the limit allows
        drainQueue();
    }
    final void drainQueue()
    {
        synchronized (pendingTasks) // because drainQueue changes them
        {
            // Start as many queued tasks as our limit allows
            while (runningCount < maxConcurrent && pendingTasks.size() > 0)
            {
                Runnable task = pendingTasks.poll();
                PlatformBridge.getActivity().runOnUiThread(task);
                runningCount++;
            }
        }

    }
    final void reportProgress(int requestId, long bytesRead, long total, long chunk) {
        PlatformBridge.postRunnable(new ProgressTask(this, requestId, bytesRead, total, chunk));
    }
    native void collPr(int id, int requestId, long bytesRead, long total, long chunk);

    native void propertyBo(int id, int requestId, int status, String headers, byte[] body);
}
