package results

/**
 * The status handed with a JSON result to a callback.
 */
class ResultStatus
