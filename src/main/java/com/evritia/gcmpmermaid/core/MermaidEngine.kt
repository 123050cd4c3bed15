package com.evritia.gcmpmermaid.core

import com.evritia.gcmpmermaid.core.usecase.upstream.mermaid.UsecaseSourceParser
import java.util.concurrent.CancellationException

/**
 * Turns Mermaid source into a laid-out [MermaidScene]: finds the diagram type from the first
 * statement, parses the rest into a [MermaidDocument], then lays it out with the reporter's text
 * measurer, theme and options. Supports flowchart (`flowchart`/`graph`), `sequenceDiagram`, `usecase`
 * and `mindmap`.
 */
class MermaidEngine {

    fun parse(source: String): ParseResult<MermaidDocument, ParseError> {
        val lines = source.lines()
        // The header is the first line that is neither blank nor a %% comment.
        val headerIndex = lines.indexOfFirst { line -> line.isNotBlank() && !line.trimStart().startsWith("%%") }
        if (headerIndex < 0) return ParseResult.Failure(ParseError.SyntaxError(1, 1, "No diagram type detected: the source is empty"))
        val header = lines[headerIndex].trim()
        val keyword = header.substringBefore(' ').substringBefore(';')
        val lineNumber = headerIndex + 1
        return when (keyword) {
            "flowchart", "graph" -> FlowchartSourceParser.parse(header.substring(keyword.length), lines, headerIndex)
            "sequenceDiagram" -> SequenceSourceParser.parse(lines, headerIndex)
            "mindmap" -> MindmapSourceParser.parse(lines, headerIndex)
            "usecase" -> when (val model = UsecaseSourceParser.parse(lines, headerIndex)) {
                is ParseResult.Success -> ParseResult.Success(UsecaseDocument(model.value))
                is ParseResult.Failure -> model
            }
            else -> ParseResult.Failure(
                ParseError.SyntaxError(lineNumber, lines[headerIndex].indexOf(keyword) + 1, "No diagram type detected for '$keyword'"),
            )
        }
    }

    /**
     * Parses [source] and lays it out; an exception thrown on the way becomes [ParseError.Unexpected].
     * With [callbacks], formulas in labels are measured at their rendered size where known, and
     * the scene lists every formula the layout measured.
     */
    fun layout(source: String, reporter: DiagnosticReporter, callbacks: PrepareCallbacks? = null): ParseResult<MermaidScene, ParseError> {
        if (callbacks == null) return layoutWith(source, reporter)
        val requests = LinkedHashSet<FormulaKey>()
        val measurer = FormulaAwareTextMetricProvider(
            reporter.textMeasurer, true, callbacks.scale, callbacks.formulas,
            callbacks.measurementBlocked, callbacks.captureRejected, { requests += it }, {},
        )
        val formulaReporter = DiagnosticReporter(measurer, reporter.theme, reporter.config, reporter.assetMetrics, reporter.maxWidthPx)
        return when (val result = layoutWith(source, formulaReporter)) {
            is ParseResult.Success -> ParseResult.Success(result.value.copy(measurementRequests = requests))
            is ParseResult.Failure -> result
        }
    }

    private fun layoutWith(source: String, reporter: DiagnosticReporter): ParseResult<MermaidScene, ParseError> = try {
        when (val parsed = parse(source)) {
            is ParseResult.Failure -> parsed
            is ParseResult.Success -> when (val document = parsed.value) {
                is FlowchartDocument -> FlowchartSceneLayout.layout(document, reporter)
                is SequenceDocument -> ParseResult.Success(SequenceSceneLayout.layout(document, reporter))
                is UsecaseDocument -> UsecaseSceneLayout.layout(document.model, reporter)
                is MindmapDiagram -> MindmapSceneLayout.layout(document.document, reporter)
            }
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ParseResult.Failure(ParseError.Unexpected.from(e, null))
    }
}

/** Strips a `%%` comment that starts outside double quotes. */
internal fun stripMermaidComment(line: String): String {
    var inQuotes = false
    for (index in 0 until line.length - 1) {
        if (line[index] == '"') inQuotes = !inQuotes
        if (!inQuotes && line[index] == '%' && line[index + 1] == '%') return line.substring(0, index)
    }
    return line
}

/**
 * The statements after the header line, one a line: the line's index, its text without comment
 * and indentation, and the 1-based column where the text starts. Blank lines are left out.
 */
internal fun statementLines(lines: List<String>, headerIndex: Int): Sequence<Triple<Int, String, Int>> =
    (headerIndex + 1 until lines.size).asSequence().mapNotNull { index ->
        val raw = stripMermaidComment(lines[index])
        val statement = raw.trim()
        if (statement.isEmpty()) null else Triple(index, statement, raw.indexOf(statement) + 1)
    }
