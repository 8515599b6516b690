/*
 * Stand-in for the Yatagan API's AutoBuilder (com.yandex.yatagan:api-public is not served as a jar):
 * only the member that the project calls.
 */
package com.yandex.yatagan;

public interface AutoBuilder<T> {

    <I> AutoBuilder<T> provideInput(I input, Class<I> inputClass);
}
