package app.consent2

import bolts.Task
import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.CallAdapter
import com.bytedance.retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Callable

/**
 * Hands the consent API's calls back as bolts Tasks: the request runs on the background executor
 * and the task ends with the converted answer body, or faulted with the request's failure.
 */
class ConsentCallAdapterFactory : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (returnType !is ParameterizedType || returnType.rawType != Task::class.java) return null
        return TaskCallAdapter<Any?>(returnType.actualTypeArguments[0])
    }

    private class TaskCallAdapter<T>(private val responseType: Type) : CallAdapter<T, Task<T>> {
        override fun responseType(): Type = responseType

        override fun adapt(call: Call<T>): Task<T> =
            Task.call(Callable { call.execute().body() }, Task.BACKGROUND_EXECUTOR)
    }
}
