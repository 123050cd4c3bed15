/*
 * Contract that holds a token and an id and accepts a range, either plain or with an Instruction,
 * BinaryReader and ComparisonResult context. It produces a string result from a validator or from
 * an instruction, with both paths able to throw ConfigException, and records an OrbuResult
 * together with a Throwable.
 */
package cyvidor;

import org.jetbrains.annotations.NotNull;

import ttp.orbu.sdk.requestvalidator.OrbuResult;

public interface RequestProcessor {
    @NotNull
    String getToken();

    @NotNull
    String process(@NotNull OrbuRequestValidator orbuRequestValidator) throws ConfigException;

    @NotNull
    String processWithContext(@NotNull Instruction instruction, @NotNull BinaryReader binaryReader) throws ConfigException;

    void setId(@NotNull String id);

    void setRange(int start, int end);

    void setRangeWithContext(int start, int end, @NotNull Instruction instruction, @NotNull BinaryReader binaryReader, @NotNull ComparisonResult comparisonResult);

    void writeResult(@NotNull OrbuResult orbuResult, Throwable error);

    Throwable getValue();
}
