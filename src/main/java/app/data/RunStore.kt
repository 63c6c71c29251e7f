/*
 * Persists runs as JSON files. Each run written to the history gets its own id.json under
 * historyDir, while one current_run.json holds the snapshot of a run in progress. toJson and
 * fromJson are the only mapping used for both kinds of file, so a key changed in one must change
 * in the other.
 */
package app.data

import app.run.RoutePoint
import app.run.RunPlan
import app.run.RunRecord
import app.run.SplitMetrics
import app.tracking.PlanType
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

/** Run history as one JSON file per run in historyDir, plus the snapshot of the active run. */
class RunStore(dir: File) {
    val historyDir = File(dir, "runs")
    /**
     * Kept beside historyDir rather than inside it, so readHistory never lists the snapshot as a
     * finished run.
     */
    private val currentFile = File(dir, "current_run.json")

    /** Every stored run, newest first. */
    fun readHistory(): List<RunRecord> =
        historyDir.listFiles()?.filter { it.name.endsWith(".json") }.orEmpty()
            .map { fromJson(JSONObject(it.readText())) }.sortedByDescending { it.startedAtMillis }

    fun saveCurrent(record: RunRecord) {
        // Overwrites the single snapshot on each call. Unlike writeRecord, it does not create the
        // directory first.
        currentFile.writeText(toJson(record).toString())
    }

    /** The snapshot left by a run that did not end with a history write. */
    fun readCurrent(): RunRecord? = if (currentFile.exists()) fromJson(JSONObject(currentFile.readText())) else null

    fun clearCurrent() {
        // The result of delete is ignored, so a missing snapshot is not an error.
        currentFile.delete()
    }

    fun delete(id: String) {
        // Relies on the id.json naming that writeRecord uses.
        File(historyDir, "$id.json").delete()
    }

    companion object {
        /** Writes the record as id.json in dir; false when the write fails. */
        @JvmStatic
        fun writeRecord(dir: File, record: RunRecord): Boolean =
            runCatching { dir.mkdirs(); File(dir, record.id + ".json").writeText(toJson(record).toString()) }.isSuccess

        fun toJson(r: RunRecord): JSONObject {
            val route = JSONArray()
            r.routePoints.forEach { route.put(JSONArray().put(it.latitude).put(it.longitude).put(it.segmentStart)) }
            val splits = JSONArray()
            // org.json's put with a null value leaves the key out, so a null pace, rating or
            // goalReachedSeconds is simply absent from the file.
            r.splits.forEach { splits.put(JSONObject().put("label", it.label).put("pace", it.pace).put("seconds", it.durationSeconds)) }
            // "startedAt" is the key readHistory's order depends on, once it has been read back as
            // startedAtMillis.
            return JSONObject().put("id", r.id).put("startedAt", r.startedAtMillis).put("endedAt", r.endedAt)
                .put("durationSeconds", r.durationSeconds).put("distanceMeters", r.distanceMeters)
                .put("plan", planToJson(r.plan))
                .put("route", route).put("imperial", r.usesMiles).put("splits", splits).put("rating", r.rating)
                .put("trackingEstimated", r.trackingEstimated).put("goalReachedSeconds", r.goalReachedSeconds)
        }

        /** The plan under the keys savePlan stores. */
        fun planToJson(p: RunPlan): JSONObject = JSONObject().put("kind", p.kind.name).put("timeGoalMinutes", p.timeGoalMinutes)
            .put("distanceGoalTenths", p.distanceGoalTenths).put("runSeconds", p.runSeconds)
            .put("walkSeconds", p.walkSeconds).put("rounds", p.rounds)

        /**
         * The values are not clamped here, and a missing key throws.
         */
        fun planFromJson(o: JSONObject) = RunPlan(
            PlanType.valueOf(o.getString("kind")), o.getInt("timeGoalMinutes"), o.getInt("distanceGoalTenths"),
            o.getInt("runSeconds"), o.getInt("walkSeconds"), o.getInt("rounds"),
        )

        fun fromJson(o: JSONObject): RunRecord {
            val route = o.getJSONArray("route")
            val splits = o.getJSONArray("splits")
            return RunRecord(
                id = o.getString("id"),
                startedAtMillis = o.getLong("startedAt"),
                endedAt = o.getLong("endedAt"),
                durationSeconds = o.getInt("durationSeconds"),
                distanceMeters = o.getDouble("distanceMeters"),
                plan = planFromJson(o.getJSONObject("plan")),
                routePoints = List(route.length()) {
                    // Each route entry is a three-element array in the order toJson writes it: 0
                    // latitude, 1 longitude, 2 segmentStart.
                    val a = route.getJSONArray(it)
                    RoutePoint(a.getDouble(0), a.getDouble(1), a.getBoolean(2))
                },
                usesMiles = o.getBoolean("imperial"),
                splits = List(splits.length()) {
                    val s = splits.getJSONObject(it)
                    // A pace is read back only when its key is present. This mirrors how toJson
                    // leaves out a null pace.
                    SplitMetrics(s.getString("label"), if (s.has("pace")) s.getInt("pace") else null, s.getInt("seconds"))
                },
                rating = if (o.has("rating")) o.getInt("rating") else null,
                trackingEstimated = o.getBoolean("trackingEstimated"),
                goalReachedSeconds = if (o.has("goalReachedSeconds")) o.getDouble("goalReachedSeconds") else null,
            )
        }
    }
}
