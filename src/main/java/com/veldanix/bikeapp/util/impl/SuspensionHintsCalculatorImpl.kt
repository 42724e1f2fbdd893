/*
 * Turns a rider's inputs and a bike's suspension tables into recommended settings: fork
 * compression and rebound clicks, fork pressure, fork height rings, shock compression and rebound
 * clicks, and shock high-speed compression turns. calculate reads each table from the BikeModel's
 * suspension recommendation plugin into a private model class, then passes it with the inputs to a
 * matching calculate method. Most values are a default plus offsets picked by rider skill, track
 * type, terrain or enduro style, plus a weight offset interpolated between three weight
 * breakpoints; some values are then clamped and rounded. A missing table, offset or input gives a
 * zero result flagged as not calculated instead of throwing. Apart from the optional logger the
 * class keeps no state, so calls may come in any order.
 */
package com.veldanix.bikeapp.util.impl

import com.veldanix.bikeapp.model.impl.EnduroStyle
import com.veldanix.bikeapp.model.impl.RiderSkill
import com.veldanix.bikeapp.model.impl.SuspensionSettingsTrackType
import com.veldanix.bikeapp.model.impl.TerrainType
import com.veldanix.bikeapp.platform.Logger
import com.veldanix.bikeapp.util.CalculationResult
import com.veldanix.bikeapp.util.SuspensionHintsCalculator
import com.veldanix.bikeapp.util.SuspensionHintsResult
import com.veldanix.mob.resolver.datamodel.BikeModel
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.math.roundToInt

/**
 * Suspension hints calculator
 */
internal class SuspensionHintsCalculatorImpl(
    val logger: Logger? = null
) : SuspensionHintsCalculator {

    /**
     * Sets the given logger's tag to this class's simple name; when no logger is passed, every
     * logger?. call below is skipped.
     */
    init {
        logger?.tag = this::class.java.simpleName
    }

    /**
     * Builds each field of SuspensionHintsResult on its own, so a missing table or offset marks
     * only its own fields as not calculated. forkPreload always gets the not-calculated Double
     * result, and the four click values all come from one shared LSP table set.
     */
    override fun calculate(
        inputs: SuspensionHintsCalculator.SuspensionRecommendationInputs,
        bikeModel: BikeModel
    ): SuspensionHintsResult {
        // Null when the suspension block or any fork pressure weight point is missing;
        // calculateForkPressure then returns not calculated.
        val forkPressureModelData = getForkPressureModelData(bikeModel)
        val forkPressureRecommendation = calculateForkPressure(inputs, forkPressureModelData)

        // Fork height needs no weight points, so this model is never null and only its entries can
        // be missing.
        val forkHeightModelData = getForkHeightModelData(bikeModel)
        val forkHeightRecommendation = calculateForkHeight(inputs, forkHeightModelData)

        // Shock pressure is not calculated
        val shockPressure =
            getNotCalculatedDoubleResult()

        // Null when the suspension block or any hsp weight point is missing, which makes the
        // high-speed result not calculated.
        val shockCompressionHsModelData = getShockCompressionHsModelData(bikeModel)
        val shockRecommendation = calculateShockCompressionHs(inputs, shockCompressionHsModelData)

        // Null when the suspension block or any of the three shared LSP weight points is missing;
        // all four click results below are then not calculated.
        val lspModelData = getLspModelData(bikeModel)

        val compressionFcCalculationResult: CalculationResult<Int>
        val reboundFcCalculationResult: CalculationResult<Int>
        val compressionRcCalculationResult: CalculationResult<Int>
        val reboundRcCalculationResult: CalculationResult<Int>

        // With the tables present, each of the four values can still be not calculated on its own
        // if one of its offsets is missing.
        if (lspModelData != null) {
            compressionFcCalculationResult =
                calculateLsp(inputs, lspModelData.frontCompression)
            reboundFcCalculationResult =
                calculateLsp(inputs, lspModelData.frontRebound)
            compressionRcCalculationResult =
                calculateLsp(inputs, lspModelData.rearCompression)
            reboundRcCalculationResult =
                calculateLsp(inputs, lspModelData.rearRebound)
        } else {
            compressionFcCalculationResult = getNotCalculatedIntResult()
            reboundFcCalculationResult = getNotCalculatedIntResult()
            compressionRcCalculationResult = getNotCalculatedIntResult()
            reboundRcCalculationResult = getNotCalculatedIntResult()
        }

        val suspensionHintsResult = SuspensionHintsResult(
            forkCompressionClicks = compressionFcCalculationResult,
            forkReboundClicks = reboundFcCalculationResult,
            forkPressure = forkPressureRecommendation,
            forkHeightRings = forkHeightRecommendation,
            forkPreload = shockPressure,
            shockCompressionClicks = compressionRcCalculationResult,
            shockCompressionHsTurns = shockRecommendation,
            shockReboundClicks = reboundRcCalculationResult
        )
        logger?.debug("calculate suspensionHintsResult: $suspensionHintsResult")
        return suspensionHintsResult
    }

    /**
     * Computes one click value as default + skill offset + weight offset + track offset +
     * enduro-style or terrain offset, then clamps it into min..max. Example: default 10, skill -1,
     * weight -1, track 2 and terrain 1 sum to 11; with min 0 and max 10 the result is 10.
     */
    private fun calculateLsp(
        inputs: SuspensionHintsCalculator.SuspensionRecommendationInputs,
        modelData: ModelData<Int>
    ): CalculationResult<Int> {
        val modelDefault = modelData.default
        val riderSkillOffset = getSkillOffset(inputs.riderSkill, modelData)
        // Stays null when no weight is given, which makes the result not calculated. The branches
        // assume P1 < P2 < P3 by weight: at or below P1 and at or above P3 the end offsets are
        // held, between them the offset is interpolated on the matching segment, and the else
        // covers a weight equal to P2 (and, by Double comparison rules, NaN).
        var weightOffset: Int? = null
        inputs.weight?.let {
            when {
                it <= modelData.weightP1.weight -> weightOffset = modelData.weightP1.offset
                it >= modelData.weightP3.weight -> weightOffset = modelData.weightP3.offset
                // Example: P1 = (60, -2) and P2 = (80, 0) with weight 70.0 give -2 + 2 * 10 / 20 =
                // -1.0, rounded to -1; with P3 = (100, 3), weight 90.0 on the next branch gives
                // 1.5, which roundToInt turns into 2.
                it > modelData.weightP1.weight && it < modelData.weightP2.weight -> weightOffset =
                    getLinearFuncValueInt(
                        modelData.weightP1,
                        modelData.weightP2,
                        it
                    ).roundToInt()
                it > modelData.weightP2.weight && it < modelData.weightP3.weight -> weightOffset =
                    getLinearFuncValueInt(
                        modelData.weightP2,
                        modelData.weightP3,
                        it
                    ).roundToInt()
                else -> weightOffset = modelData.weightP2.offset
            }
        }
        val trackTypeOffset = getTrackTypeOffset(inputs.trackType, modelData)
        // Depends on track type: ENDURO uses the enduro style, MX the terrain type, any other
        // track gives null.
        val terrainEnduroStyleOffset = getTerrainEnduroOffset(inputs, modelData)

        logger?.debug(
            "calculateLsp modelDefault: $modelDefault, riderSkillOffset: $riderSkillOffset, " +
                    "weightOffset: $weightOffset," +
                    "trackTypeOffset: $trackTypeOffset, " +
                    "terrainEnduroStyleOffset: $terrainEnduroStyleOffset"
        )
        // Every term and both bounds must be present; a missing one is not taken as zero but makes
        // the whole value not calculated.
        if (modelDefault == null || riderSkillOffset == null || weightOffset == null ||
            trackTypeOffset == null || terrainEnduroStyleOffset == null || modelData.min == null || modelData.max == null
        ) {
            return getNotCalculatedIntResult()
        }

        val calculatedValue =
            modelDefault + riderSkillOffset + weightOffset + trackTypeOffset + terrainEnduroStyleOffset

        // These !! reads cannot throw, because the check above already returned when min or max
        // was null.
        val minValue = modelData.min!!
        val maxValue = modelData.max!!

        // Clamps the sum into the bike's click range: below min yields min, above max yields max,
        // otherwise the sum is kept.
        val finalValue = if (calculatedValue in minValue..maxValue) {
            calculatedValue
        } else if (calculatedValue < modelData.min!!) {
            modelData.min!!
        } else if (calculatedValue > modelData.max!!) {
            modelData.max!!
        } else {
            calculatedValue
        }
        return CalculationResult(finalValue)
    }

    /**
     * Same sum as calculateLsp over Double offsets, but with no terrain or enduro-style term and
     * no clamping; a null model gives the not-calculated result straight away.
     */
    private fun calculateForkPressure(
        inputs: SuspensionHintsCalculator.SuspensionRecommendationInputs,
        modelData: ForkPressureModelData?
    ): CalculationResult<Double> {
        modelData ?: return getNotCalculatedDoubleResult()
        val modelDefault = modelData.default
        val riderSkillOffset = getSkillOffset(
            riderSkill = inputs.riderSkill,
            modelData = modelData
        )
        // Same breakpoint rule as in calculateLsp, except that the interpolated offset is kept as
        // a Double instead of rounded.
        var weightOffset: Double? = null
        inputs.weight?.let {
            when {
                it <= modelData.weightP1.weight -> weightOffset = modelData.weightP1.offset
                it >= modelData.weightP3.weight -> weightOffset = modelData.weightP3.offset
                it > modelData.weightP1.weight && it < modelData.weightP2.weight -> weightOffset =
                    getLinearFuncValue(modelData.weightP1, modelData.weightP2, it)
                it > modelData.weightP2.weight && it < modelData.weightP3.weight -> weightOffset =
                    getLinearFuncValue(modelData.weightP2, modelData.weightP3, it)
                else -> weightOffset = modelData.weightP2.offset
            }
        }
        // Fork pressure takes no terrain or enduro-style term, so only four values are checked
        // below.
        val trackTypeOffset = getTrackTypeOffset(inputs.trackType, modelData)
        logger?.debug(
            "calculateForkPressure modelDefault: $modelDefault, riderSkillOffset: $riderSkillOffset, " +
                    "weightOffset: $weightOffset, " +
                    "trackTypeOffset: $trackTypeOffset"
        )
        return if (modelDefault == null || riderSkillOffset == null || weightOffset == null || trackTypeOffset == null) {
            getNotCalculatedDoubleResult()
        } else {
            // BigDecimal.valueOf works from the Double's decimal string before rounding HALF_UP:
            // default 6.0, skill -0.5, weight 0.25 and track 0.0 sum to 5.75, reported as 5.8.
            CalculationResult(
                BigDecimal.valueOf(
                    modelDefault + riderSkillOffset + weightOffset + trackTypeOffset
                ).setScale(
                    1,
                    RoundingMode.HALF_UP
                ).toDouble()
            ) // round to 1 number after dot
        }
    }

    /**
     * The ring count is only the terrain or enduro-style entry for the chosen track, with no
     * default and no other offsets; a null or UNDEFINED track, or a missing style, terrain or
     * entry, gives a not-calculated result.
     */
    private fun calculateForkHeight(
        inputs: SuspensionHintsCalculator.SuspensionRecommendationInputs,
        modelData: ForkHeightModelData
    ): CalculationResult<Int> {
        val terrainEnduroStyleOffset = getTerrainEnduroOffset(inputs, modelData)
        logger?.debug("calculateForkHeight terrainEnduroStyleOffset: $terrainEnduroStyleOffset")
        if (terrainEnduroStyleOffset == null) {
            return getNotCalculatedIntResult()
        }
        return CalculationResult(value = terrainEnduroStyleOffset, isCalculated = true)
    }

    /**
     * Mirrors calculateLsp on Double data: the five terms are summed, clamped into min..max and
     * then rounded HALF_UP to two decimals, so a clamped 1.125 becomes 1.13. The weight offset is
     * interpolated without rounding.
     */
    @SuppressWarnings("CyclomaticComplexMethod")
    private fun calculateShockCompressionHs(
        inputs: SuspensionHintsCalculator.SuspensionRecommendationInputs,
        modelData: ModelData<Double>?
    ): CalculationResult<Double> {
        modelData ?: return getNotCalculatedDoubleResult()
        val modelDefault = modelData.default
        val riderSkillOffset = getSkillOffset(inputs.riderSkill, modelData)
        var weightOffset: Double? = null
        inputs.weight?.let {
            when {
                it <= modelData.weightP1.weight -> weightOffset = modelData.weightP1.offset
                it >= modelData.weightP3.weight -> weightOffset = modelData.weightP3.offset
                it > modelData.weightP1.weight && it < modelData.weightP2.weight -> weightOffset =
                    getLinearFuncValue(modelData.weightP1, modelData.weightP2, it)
                it > modelData.weightP2.weight && it < modelData.weightP3.weight -> weightOffset =
                    getLinearFuncValue(modelData.weightP2, modelData.weightP3, it)
                else -> weightOffset = modelData.weightP2.offset
            }
        }
        val trackTypeOffset = getTrackTypeOffset(inputs.trackType, modelData)
        val terrainEnduroStyleOffset = getTerrainEnduroOffset(inputs, modelData)

        logger?.debug(
            "calculateShockCompressionHs modelDefault: $modelDefault, riderSkillOffset: $riderSkillOffset, " +
                    "weightOffset: $weightOffset," +
                    "trackTypeOffset: $trackTypeOffset, " +
                    "terrainEnduroStyleOffset: $terrainEnduroStyleOffset"
        )

        // As in calculateLsp, any null term or bound returns not calculated, so the !! reads below
        // cannot fail.
        if (modelDefault == null || riderSkillOffset == null || weightOffset == null ||
            trackTypeOffset == null || terrainEnduroStyleOffset == null || modelData.min == null || modelData.max == null
        ) {
            return getNotCalculatedDoubleResult()
        }

        val calculatedValue =
            modelDefault + riderSkillOffset + weightOffset + trackTypeOffset + terrainEnduroStyleOffset

        val minValue = modelData.min!!
        val maxValue = modelData.max!!

        val finalValue = if (calculatedValue in minValue..maxValue) {
            calculatedValue
        } else if (calculatedValue < modelData.min!!) {
            modelData.min!!
        } else if (calculatedValue > modelData.max!!) {
            modelData.max!!
        } else {
            calculatedValue
        }
        return CalculationResult(
            BigDecimal.valueOf(finalValue).setScale(2, RoundingMode.HALF_UP)
                .toDouble()
        ) // round to 2 numbers after dot
    }

    /**
     * Zero can also be a real computed value, so callers must read isCalculated, not the value, to
     * tell a missing hint.
     */
    private fun getNotCalculatedIntResult(): CalculationResult<Int> {
        return CalculationResult(
            value = 0,
            isCalculated = false
        )
    }

    /**
     * Double counterpart of getNotCalculatedIntResult, also used for forkPreload, which is never
     * computed.
     */
    private fun getNotCalculatedDoubleResult(): CalculationResult<Double> {
        return CalculationResult(
            value = 0.0,
            isCalculated = false
        )
    }

    /**
     * The track type picks which table applies: ENDURO reads the enduro style, MX reads the
     * terrain type, and a null or UNDEFINED track returns null. The input that does not match the
     * track is ignored, so an MX rider's enduro style never changes the result.
     */
    private fun <T> getTerrainEnduroOffset(
        inputs: SuspensionHintsCalculator.SuspensionRecommendationInputs,
        modelData: TerrainEnduroStyleModel<T>
    ): T? {
        var terrainEnduroStyleOffset: T? = null

        inputs.trackType?.let {
            when (it) {
                SuspensionSettingsTrackType.ENDURO ->
                    terrainEnduroStyleOffset = getEnduroOffset(inputs.enduroStyle, modelData)

                SuspensionSettingsTrackType.MX ->
                    terrainEnduroStyleOffset = getTerrainOffset(inputs.terrainType, modelData)

                else -> Unit
            }
        }
        return terrainEnduroStyleOffset
    }

    /**
     * Maps BEGINNER to skillBasic, ADVANCED to skillAdvanced and PRO to skillPro; a null or
     * UNDEFINED skill returns null and so stops every calculation that needs it.
     */
    private fun <T> getSkillOffset(riderSkill: RiderSkill?, modelData: SkillModel<T>): T? {
        var skillOffset: T? = null
        riderSkill?.let {
            when (riderSkill) {
                RiderSkill.BEGINNER -> skillOffset = modelData.skillBasic
                RiderSkill.ADVANCED -> skillOffset = modelData.skillAdvanced
                RiderSkill.PRO -> skillOffset = modelData.skillPro
                RiderSkill.UNDEFINED -> skillOffset = null
            }
        }
        return skillOffset
    }

    /**
     * ENDURO and MX each pick their own offset; a null or UNDEFINED track gives null, which makes
     * every sum using this offset not calculated, fork pressure included.
     */
    private fun <T> getTrackTypeOffset(
        trackType: SuspensionSettingsTrackType?,
        dataModel: TrackTypeModel<T>
    ): T? {
        var trackOffset: T? = null
        trackType?.let {
            when (it) {
                SuspensionSettingsTrackType.ENDURO -> trackOffset = dataModel.trackEnduro
                SuspensionSettingsTrackType.MX -> trackOffset = dataModel.trackMx
                SuspensionSettingsTrackType.UNDEFINED -> Unit
            }
        }
        return trackOffset
    }

    /**
     * Reached only for MX tracks through getTerrainEnduroOffset; a null or UNDEFINED terrain gives
     * null.
     */
    private fun <T> getTerrainOffset(
        terrainType: TerrainType?,
        modelData: TerrainTypeModel<T>
    ): T? {
        var terrainTypeOffset: T? = null
        terrainType?.let {
            when (it) {
                TerrainType.SAND -> terrainTypeOffset = modelData.sand
                TerrainType.SOFT -> terrainTypeOffset = modelData.soft
                TerrainType.MEDIUM -> terrainTypeOffset = modelData.medium
                TerrainType.HARD -> terrainTypeOffset = modelData.hard
                TerrainType.UNDEFINED -> Unit
            }
        }
        return terrainTypeOffset
    }

    /**
     * Reached only for ENDURO tracks through getTerrainEnduroOffset; a null or UNDEFINED style
     * gives null.
     */
    private fun <T> getEnduroOffset(
        enduroStyle: EnduroStyle?,
        modelData: EnduroStyleModel<T>
    ): T? {
        var enduroOffset: T? = null
        enduroStyle?.let {
            when (it) {
                EnduroStyle.CROSS_COUNTRY -> enduroOffset = modelData.crossCountry
                EnduroStyle.CLASSIC -> enduroOffset = modelData.classic
                EnduroStyle.HARD_ENDURO -> enduroOffset = modelData.hardEnduro
                EnduroStyle.UNDEFINED -> Unit
            }
        }
        return enduroOffset
    }

    /**
     * Lets getTerrainEnduroOffset take one model that carries both the enduro-style and the
     * terrain entries.
     */
    private interface TerrainEnduroStyleModel<T> : EnduroStyleModel<T>, TerrainTypeModel<T>

    /**
     * Read by getEnduroOffset; each entry may be null when the bike data lacks it.
     */
    private interface EnduroStyleModel<T> {
        val crossCountry: T?
        val classic: T?
        val hardEnduro: T?
    }

    /**
     * Read by getTerrainOffset; each entry may be null when the bike data lacks it.
     */
    private interface TerrainTypeModel<T> {
        val sand: T?
        val soft: T?
        val medium: T?
        val hard: T?
    }

    /**
     * Read by getSkillOffset, which maps BEGINNER to skillBasic.
     */
    private interface SkillModel<T> {
        val skillBasic: T?
        val skillAdvanced: T?
        val skillPro: T?
    }

    /**
     * Read by getTrackTypeOffset; there is no entry for UNDEFINED.
     */
    private interface TrackTypeModel<T> {
        val trackEnduro: T?
        val trackMx: T?
    }

    /**
     * Three breakpoints read by the weight branches, which assume weightP1 < weightP2 < weightP3
     * by weight.
     */
    private interface WeightModel<T> {
        val weightP1: WeightPoint<T>
        val weightP2: WeightPoint<T>
        val weightP3: WeightPoint<T>
    }

    /**
     * weight is a whole-number breakpoint compared against the Double input weight; offset is the
     * adjustment at that weight.
     */
    private data class WeightPoint<out T>(val weight: Int, val offset: T)

    /**
     * Fork pressure table: it has no min or max and no terrain or enduro-style entries, so its
     * result is neither clamped nor adjusted for them.
     */
    private data class ForkPressureModelData(
        val default: Double?,
        override val weightP1: WeightPoint<Double>,
        override val weightP2: WeightPoint<Double>,
        override val weightP3: WeightPoint<Double>,
        override val skillBasic: Double?,
        override val skillAdvanced: Double?,
        override val skillPro: Double?,
        override val trackEnduro: Double?,
        override val trackMx: Double?
    ) : SkillModel<Double>, WeightModel<Double>,
        TrackTypeModel<Double>

    /**
     * Fork height table: only enduro-style and terrain entries, with no default, weight points or
     * other offsets.
     */
    private data class ForkHeightModelData(
        override val crossCountry: Int?,
        override val classic: Int?,
        override val hardEnduro: Int?,
        override val sand: Int?,
        override val soft: Int?,
        override val medium: Int?,
        override val hard: Int?
    ) : TerrainEnduroStyleModel<Int>

    /**
     * Full table for a clamped value, holding a default, min and max plus every offset kind; used
     * for each LSP click value and for the shock high-speed turns.
     */
    private data class ModelData<T>(
        val default: T?,
        val min: T?,
        val max: T?,
        override val weightP1: WeightPoint<T>,
        override val weightP2: WeightPoint<T>,
        override val weightP3: WeightPoint<T>,
        override val skillBasic: T?,
        override val skillAdvanced: T?,
        override val skillPro: T?,
        override val trackEnduro: T?,
        override val trackMx: T?,
        override val crossCountry: T?,
        override val classic: T?,
        override val hardEnduro: T?,
        override val sand: T?,
        override val soft: T?,
        override val medium: T?,
        override val hard: T?
    ) : TerrainEnduroStyleModel<T>, WeightModel<T>, SkillModel<T>,
        TrackTypeModel<T>

    /**
     * Four LSP tables built from the same weight points and the same min and max, differing only
     * in their default and offsets.
     */
    private data class LspModelData(
        val frontCompression: ModelData<Int>,
        val frontRebound: ModelData<Int>,
        val rearCompression: ModelData<Int>,
        val rearRebound: ModelData<Int>
    )

    /**
     * Returns the offset on the straight line through the two points at weight x, i.e. o1 + (o2 -
     * o1) * (x - w1) / (w2 - w1) over a common denominator. Callers reach it only for x strictly
     * between w1 and w2, so the denominator is positive, and dividing by a Float keeps the result
     * fractional instead of truncating Int offsets.
     */
    private fun getLinearFuncValueInt(
        firstPoint: WeightPoint<Int>,
        secondPoint: WeightPoint<Int>,
        x: Double
    ): Double {
        return ((secondPoint.offset - firstPoint.offset) *
                (x - firstPoint.weight) + firstPoint.offset *
                (secondPoint.weight - firstPoint.weight)) /
                (1F * (secondPoint.weight - firstPoint.weight))
    }

    /**
     * Double-offset twin of getLinearFuncValueInt with the same formula and caller guarantee; P1 =
     * (60, 1.0), P2 = (80, 2.0) and x = 65.0 give 1.25.
     */
    private fun getLinearFuncValue(
        firstPoint: WeightPoint<Double>,
        secondPoint: WeightPoint<Double>,
        x: Double
    ): Double {
        return ((secondPoint.offset - firstPoint.offset) *
                (x - firstPoint.weight) + firstPoint.offset *
                (secondPoint.weight - firstPoint.weight)) /
                (1F * (secondPoint.weight - firstPoint.weight))
    }

    /**
     * Returns null, so fork pressure is not calculated, when the suspension block is absent or any
     * weight array is null or has fewer than two elements. Element 0 of each array is the
     * breakpoint weight, converted with toInt(), and element 1 the offset; further elements are
     * ignored.
     */
    private fun getForkPressureModelData(bikeModel: BikeModel): ForkPressureModelData? {
        return bikeModel.plugins.suspensionRecommendation.suspension?.let { suspension ->
            val weightP1 = suspension.forkPressureWeightP1
            val weightP2 = suspension.forkPressureWeightP2
            val weightP3 = suspension.forkPressureWeightP3

            if (weightP1 == null || weightP1.size < 2 ||
                weightP2 == null || weightP2.size < 2 ||
                weightP3 == null || weightP3.size < 2
            ) {
                null
            } else {
                ForkPressureModelData(
                    default = suspension.forkPressureDefault,
                    weightP1 = WeightPoint(
                        weightP1[0].toInt(),
                        weightP1[1]
                    ),
                    weightP2 = WeightPoint(
                        weightP2[0].toInt(),
                        weightP2[1]
                    ),
                    weightP3 = WeightPoint(
                        weightP3[0].toInt(),
                        weightP3[1]
                    ),
                    skillBasic = suspension.forkPressureSkillBasic,
                    skillAdvanced = suspension.forkPressureSkillAdvanced,
                    skillPro = suspension.forkPressureSkillPro,
                    trackEnduro = suspension.forkPressureTrackEnduro,
                    trackMx = suspension.forkPressureTrackMx
                )
            }
        }
    }

    /**
     * The lsp weight arrays are used as Int pairs without conversion and reused for all four
     * tables, as are lspClicksMin and lspClicksMax; the lspFc, lspFr, lspRc and lspRr field groups
     * fill frontCompression, frontRebound, rearCompression and rearRebound in that order.
     */
    private fun getLspModelData(bikeModel: BikeModel): LspModelData? {
        return bikeModel.plugins.suspensionRecommendation.suspension?.let { suspension ->
            val weightP1 = suspension.lspWeightP1
            val weightP2 = suspension.lspWeightP2
            val weightP3 = suspension.lspWeightP3

            if (weightP1 == null || weightP1.size < 2 ||
                weightP2 == null || weightP2.size < 2 ||
                weightP3 == null || weightP3.size < 2
            ) {
                null
            } else {
                LspModelData(
                    frontCompression =
                    ModelData(
                        default = suspension.lspFcClicks,
                        min = suspension.lspClicksMin,
                        max = suspension.lspClicksMax,
                        weightP1 = WeightPoint(
                            weightP1[0],
                            weightP1[1]
                        ),
                        weightP2 = WeightPoint(
                            weightP2[0],
                            weightP2[1]
                        ),
                        weightP3 = WeightPoint(
                            weightP3[0],
                            weightP3[1]
                        ),
                        skillBasic = suspension.lspFcSkillBasic,
                        skillAdvanced = suspension.lspFcSkillAdvanced,
                        skillPro = suspension.lspFcSkillPro,
                        trackEnduro = suspension.lspFcTrackEnduro,
                        trackMx = suspension.lspFcTrackMx,
                        crossCountry = suspension.lspFcCrossCountry,
                        classic = suspension.lspFcClassic,
                        hardEnduro = suspension.lspFcHardEnduro,
                        sand = suspension.lspFcSand,
                        soft = suspension.lspFcSoft,
                        medium = suspension.lspFcMedium,
                        hard = suspension.lspFcHard
                    ),
                    frontRebound =
                    ModelData(
                        default = suspension.lspFrClicks,
                        min = suspension.lspClicksMin,
                        max = suspension.lspClicksMax,
                        weightP1 = WeightPoint(
                            weightP1[0],
                            weightP1[1]
                        ),
                        weightP2 = WeightPoint(
                            weightP2[0],
                            weightP2[1]
                        ),
                        weightP3 = WeightPoint(
                            weightP3[0],
                            weightP3[1]
                        ),
                        skillBasic = suspension.lspFrSkillBasic,
                        skillAdvanced = suspension.lspFrSkillAdvanced,
                        skillPro = suspension.lspFrSkillPro,
                        trackEnduro = suspension.lspFrTrackEnduro,
                        trackMx = suspension.lspFrTrackMx,
                        crossCountry = suspension.lspFrCrossCountry,
                        classic = suspension.lspFrClassic,
                        hardEnduro = suspension.lspFrHardEnduro,
                        sand = suspension.lspFrSand,
                        soft = suspension.lspFrSoft,
                        medium = suspension.lspFrMedium,
                        hard = suspension.lspFrHard
                    ),
                    rearCompression =
                    ModelData(
                        default = suspension.lspRcClicks,
                        min = suspension.lspClicksMin,
                        max = suspension.lspClicksMax,
                        weightP1 = WeightPoint(
                            weightP1[0],
                            weightP1[1]
                        ),
                        weightP2 = WeightPoint(
                            weightP2[0],
                            weightP2[1]
                        ),
                        weightP3 = WeightPoint(
                            weightP3[0],
                            weightP3[1]
                        ),
                        skillBasic = suspension.lspRcSkillBasic,
                        skillAdvanced = suspension.lspRcSkillAdvanced,
                        skillPro = suspension.lspRcSkillPro,
                        trackEnduro = suspension.lspRcTrackEnduro,
                        trackMx = suspension.lspRcTrackMx,
                        crossCountry = suspension.lspRcCrossCountry,
                        classic = suspension.lspRcClassic,
                        hardEnduro = suspension.lspRcHardEnduro,
                        sand = suspension.lspRcSand,
                        soft = suspension.lspRcSoft,
                        medium = suspension.lspRcMedium,
                        hard = suspension.lspRcHard
                    ),
                    rearRebound =
                    ModelData(
                        default = suspension.lspRrClicks,
                        min = suspension.lspClicksMin,
                        max = suspension.lspClicksMax,
                        weightP1 = WeightPoint(
                            weightP1[0],
                            weightP1[1]
                        ),
                        weightP2 = WeightPoint(
                            weightP2[0],
                            weightP2[1]
                        ),
                        weightP3 = WeightPoint(
                            weightP3[0],
                            weightP3[1]
                        ),
                        skillBasic = suspension.lspRrSkillBasic,
                        skillAdvanced = suspension.lspRrSkillAdvanced,
                        skillPro = suspension.lspRrSkillPro,
                        trackEnduro = suspension.lspRrTrackEnduro,
                        trackMx = suspension.lspRrTrackMx,
                        crossCountry = suspension.lspRrCrossCountry,
                        classic = suspension.lspRrClassic,
                        hardEnduro = suspension.lspRrHardEnduro,
                        sand = suspension.lspRrSand,
                        soft = suspension.lspRrSoft,
                        medium = suspension.lspRrMedium,
                        hard = suspension.lspRrHard
                    )
                )
            }
        }
    }

    /**
     * Same null rule as the other readers; the hsp weights are converted with toInt(), their
     * offsets kept as given, and hspTurnsMin and hspTurnsMax become the clamp bounds.
     */
    private fun getShockCompressionHsModelData(bikeModel: BikeModel): ModelData<Double>? {
        return bikeModel.plugins.suspensionRecommendation.suspension?.let { suspension ->
            val weightP1 = suspension.hspWeightP1
            val weightP2 = suspension.hspWeightP2
            val weightP3 = suspension.hspWeightP3

            if (weightP1 == null || weightP1.size < 2 ||
                weightP2 == null || weightP2.size < 2 ||
                weightP3 == null || weightP3.size < 2
            ) {
                null
            } else {
                ModelData(
                    default = suspension.hspRhcTurns,
                    min = suspension.hspTurnsMin,
                    max = suspension.hspTurnsMax,
                    weightP1 = WeightPoint(
                        weightP1[0].toInt(),
                        weightP1[1]
                    ),
                    weightP2 = WeightPoint(
                        weightP2[0].toInt(),
                        weightP2[1]
                    ),
                    weightP3 = WeightPoint(
                        weightP3[0].toInt(),
                        weightP3[1]
                    ),
                    skillBasic = suspension.hspRhcSkillBasic,
                    skillAdvanced = suspension.hspRhcSkillAdvanced,
                    skillPro = suspension.hspRhcSkillPro,
                    trackEnduro = suspension.hspRhcTrackEnduro,
                    trackMx = suspension.hspRhcTrackMx,
                    crossCountry = suspension.hspRhcCrossCountry,
                    classic = suspension.hspRhcClassic,
                    hardEnduro = suspension.hspRhcHardEnduro,
                    sand = suspension.hspRhcSand,
                    soft = suspension.hspRhcSoft,
                    medium = suspension.hspRhcMedium,
                    hard = suspension.hspRhcHard
                )
            }
        }
    }

    /**
     * Never returns null: without a suspension block every entry is null, so calculateForkHeight
     * reports not calculated instead of being skipped.
     */
    private fun getForkHeightModelData(bikeModel: BikeModel): ForkHeightModelData {
        return ForkHeightModelData(
            crossCountry = bikeModel.plugins.suspensionRecommendation.suspension?.forkHeightCrossCountry,
            classic = bikeModel.plugins.suspensionRecommendation.suspension?.forkHeightClassic,
            hardEnduro = bikeModel.plugins.suspensionRecommendation.suspension?.forkHeightHardEnduro,
            sand = bikeModel.plugins.suspensionRecommendation.suspension?.forkHeightSand,
            soft = bikeModel.plugins.suspensionRecommendation.suspension?.forkHeightSoft,
            medium = bikeModel.plugins.suspensionRecommendation.suspension?.forkHeightMedium,
            hard = bikeModel.plugins.suspensionRecommendation.suspension?.forkHeightHard
        )
    }
}
