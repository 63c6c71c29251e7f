package background

import app.run.RunTracker

/** Work queued on the run session's executor; kind 8 deletes the stored run with the given id. */
class BackgroundTask(val kind: Int, val id: String) : Runnable {
    override fun run() {
        RunTracker.store.delete(id)
    }
}
