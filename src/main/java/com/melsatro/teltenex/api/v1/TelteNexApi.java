/*
 * Declares a client for seven routes under one path prefix, each callable three ways: returning
 * the reply directly, as an RxJava Observable, or through an RpcCallback. Every static wrapper
 * looks up the service object from RpcClient and hands its request, unchanged, to the matching
 * method of the nested annotated interface. The annotations on that interface carry the verb and
 * path, a flag, and the PB serializer type. The nested data classes are the bodies of the course
 * routes and nest as GetCourseListResp, GetCourseListResponseData, Course, CourseUnit and then
 * LessonProgress, with GenerationTask hanging off Course.
 */
package com.melsatro.teltenex.api.v1;

import annotations.RpcFlag;
import annotations.RpcMethodName;
import annotations.RpcSerialize;
import app.binding3.NameAlias;
import com.bytedance.rpc.RpcClient;
import com.bytedance.rpc.annotation.RpcFieldTag;
import com.bytedance.rpc.annotation.RpcKeep;
import com.bytedance.rpc.callback.RpcCallback;
import com.bytedance.rpc.serialize.SerializeType;
import com.welsato.h.comm_base.proto.PB_Base;
import com.welsato.h.user.proto.PB_User;
import io.reactivex.Observable;
import java.io.Serializable;
import java.util.List;

/**
 * Final, with only static members, so callers use it as a namespace and never need an instance.
 */
public final class TelteNexApi {
	/**
	 * Holds no field of its own, so each wrapper call asks RpcClient for the service and uses
	 * whatever object comes back for that one call.
	 */
	private static TelteNexApiServiceApi getApi() {return RpcClient.getService(TelteNexApiServiceApi.class);}
	/**
	 * Returns the annotated interface itself, not a service object, and makes no RpcClient call.
	 */
	public static Class<?> getApiClass() {return TelteNexApiServiceApi.class;}

	/**
	 * Returns the reply as its value, so the calling thread waits for it. The ping route is a GET,
	 * yet it takes the device-binding request type from PB_User.
	 */
	public static PB_User.BindDeviceResp pingSync(PB_User.BindDeviceReq req) {return getApi().pingSync(req);}
	/**
	 * Hands back the Observable from the service object. When the request is actually sent, at
	 * this call or on subscribe, is left to RpcClient.
	 */
	public static Observable<PB_User.BindDeviceResp> pingRxJava(PB_User.BindDeviceReq req) {return getApi().pingRxJava(req);}
	/**
	 * Returns at once. The reply or the failure reaches the callback instead of a return value.
	 */
	public static void pingAsync(PB_User.BindDeviceReq req, RpcCallback<PB_User.BindDeviceResp> callback) {getApi().pingAsync(req, callback);}

	/**
	 * POSTs to course_list. GetCourseListReq holds only baseReq, so a request with that one field
	 * set is complete as far as these classes go.
	 */
	public static GetCourseListResp getCourseListSync(GetCourseListReq req) {return getApi().getCourseListSync(req);}
	public static Observable<GetCourseListResp> getCourseListRxJava(GetCourseListReq req) {return getApi().getCourseListRxJava(req);}
	/**
	 * Same route and body as the two methods above. Only the delivery style differs.
	 */
	public static void getCourseListAsync(GetCourseListReq req, RpcCallback<GetCourseListResp> callback) {getApi().getCourseListAsync(req, callback);}

	/**
	 * POSTs to course with courseId and the needLesson flag. The reply wraps one Course inside
	 * GetCourseResponseData.
	 */
	public static GetCourseResp getCourseSync(GetCourseReq req) {return getApi().getCourseSync(req);}
	public static Observable<GetCourseResp> getCourseRxJava(GetCourseReq req) {return getApi().getCourseRxJava(req);}
	public static void getCourseAsync(GetCourseReq req, RpcCallback<GetCourseResp> callback) {getApi().getCourseAsync(req, callback);}

	/**
	 * POSTs to user/bind_course using the TelteNexUser message types rather than the classes
	 * nested below.
	 */
	public static TelteNexUser.BindCourseResp bindCourseSync(TelteNexUser.BindCourseReq req) {return getApi().bindCourseSync(req);}
	public static Observable<TelteNexUser.BindCourseResp> bindCourseRxJava(TelteNexUser.BindCourseReq req) {return getApi().bindCourseRxJava(req);}
	public static void bindCourseAsync(TelteNexUser.BindCourseReq req, RpcCallback<TelteNexUser.BindCourseResp> callback) {getApi().bindCourseAsync(req, callback);}

	/**
	 * Declared as a GET on user/course, next to bind_course under the same user path prefix.
	 */
	public static TelteNexUser.GetBindedCourseResp getBindedCourseSync(TelteNexUser.GetBindedCourseReq req) {return getApi().getBindedCourseSync(req);}
	public static Observable<TelteNexUser.GetBindedCourseResp> getBindedCourseRxJava(TelteNexUser.GetBindedCourseReq req) {return getApi().getBindedCourseRxJava(req);}
	public static void getBindedCourseAsync(TelteNexUser.GetBindedCourseReq req, RpcCallback<TelteNexUser.GetBindedCourseResp> callback) {getApi().getBindedCourseAsync(req, callback);}

	/**
	 * POSTs to ugc/generate with the TelteNexUgc request and response types.
	 */
	public static TelteNexUgc.UgcGenerateResp ugcGenerateSync(TelteNexUgc.UgcGenerateReq req) {return getApi().ugcGenerateSync(req);}
	public static Observable<TelteNexUgc.UgcGenerateResp> ugcGenerateRxJava(TelteNexUgc.UgcGenerateReq req) {return getApi().ugcGenerateRxJava(req);}
	public static void ugcGenerateAsync(TelteNexUgc.UgcGenerateReq req, RpcCallback<TelteNexUgc.UgcGenerateResp> callback) {getApi().ugcGenerateAsync(req, callback);}

	/**
	 * Declared as a POST on ugc/task_status. All three variants of a route must carry the same
	 * verb and path in their annotations, or one delivery style would reach a different endpoint.
	 */
	public static TelteNexUgc.UgcTaskStatusResp getUgcTaskStatusSync(TelteNexUgc.UgcTaskStatusReq req) {return getApi().getUgcTaskStatusSync(req);}
	public static Observable<TelteNexUgc.UgcTaskStatusResp> getUgcTaskStatusRxJava(TelteNexUgc.UgcTaskStatusReq req) {return getApi().getUgcTaskStatusRxJava(req);}
	public static void getUgcTaskStatusAsync(TelteNexUgc.UgcTaskStatusReq req, RpcCallback<TelteNexUgc.UgcTaskStatusResp> callback) {getApi().getUgcTaskStatusAsync(req, callback);}

	/**
	 * Annotations, not method bodies, define each call here. RpcMethodName holds a verb and path
	 * after a dollar sign, and RpcSerialize picks the body format. The object returned by
	 * RpcClient.getService implements these methods, and the return type (plain, Observable, or
	 * void plus a callback) sets how the reply is delivered.
	 */
	public interface TelteNexApiServiceApi {
		// keeps a reference to the serializer type class
		Class clazz = SerializeType.class;

		/**
		 * @param req 请求的参数
		 * @return PB_User.BindDeviceResp 
		 */
		@RpcMethodName("$GET /ehi/lang_study/ping") @RpcFlag(true) @RpcSerialize(SerializeType.PB)
		PB_User.BindDeviceResp pingSync(PB_User.BindDeviceReq req);

		/**
		 * @param req 请求的参数
		 * @return PB_User.BindDeviceResp 
		 */
		@RpcMethodName("$GET /ehi/lang_study/ping") @RpcFlag(true) @RpcSerialize(SerializeType.PB)
		Observable<PB_User.BindDeviceResp> pingRxJava(PB_User.BindDeviceReq req);

		/**
		 * @param req 请求的参数
		 */
		@RpcMethodName("$GET /ehi/lang_study/ping") @RpcFlag(true) @RpcSerialize(SerializeType.PB)
		void pingAsync(PB_User.BindDeviceReq req, RpcCallback<PB_User.BindDeviceResp> callback);

		/**
		 * @param req 请求的参数
		 * @return GetCourseListResp 
		 */
		@RpcMethodName("$POST /ehi/lang_study/course_list") @RpcFlag(true) @RpcSerialize(SerializeType.PB)
		GetCourseListResp getCourseListSync(GetCourseListReq req);

		/**
		 * @param req 请求的参数
		 * @return GetCourseListResp 
		 */
		@RpcMethodName("$POST /ehi/lang_study/course_list") @RpcFlag(true) @RpcSerialize(SerializeType.PB)
		Observable<GetCourseListResp> getCourseListRxJava(GetCourseListReq req);

		/**
		 * @param req 请求的参数
		 */
		@RpcMethodName("$POST /ehi/lang_study/course_list") @RpcFlag(true) @RpcSerialize(SerializeType.PB)
		void getCourseListAsync(GetCourseListReq req, RpcCallback<GetCourseListResp> callback);

		/**
		 * @param req 请求的参数
		 * @return GetCourseResp 
		 */
		@RpcMethodName("$POST /ehi/lang_study/course") @RpcFlag(true) @RpcSerialize(SerializeType.PB)
		GetCourseResp getCourseSync(GetCourseReq req);

		/**
		 * @param req 请求的参数
		 * @return GetCourseResp 
		 */
		@RpcMethodName("$POST /ehi/lang_study/course") @RpcFlag(true) @RpcSerialize(SerializeType.PB)
		Observable<GetCourseResp> getCourseRxJava(GetCourseReq req);

		/**
		 * @param req 请求的参数
		 */
		@RpcMethodName("$POST /ehi/lang_study/course") @RpcFlag(true) @RpcSerialize(SerializeType.PB)
		void getCourseAsync(GetCourseReq req, RpcCallback<GetCourseResp> callback);

		/**
		 * @param req 请求的参数
		 * @return TelteNexUser.BindCourseResp 
		 */
		@RpcMethodName("$POST /ehi/lang_study/user/bind_course") @RpcFlag(true) @RpcSerialize(SerializeType.PB)
		TelteNexUser.BindCourseResp bindCourseSync(TelteNexUser.BindCourseReq req);

		/**
		 * @param req 请求的参数
		 * @return TelteNexUser.BindCourseResp 
		 */
		@RpcMethodName("$POST /ehi/lang_study/user/bind_course") @RpcFlag(true) @RpcSerialize(SerializeType.PB)
		Observable<TelteNexUser.BindCourseResp> bindCourseRxJava(TelteNexUser.BindCourseReq req);

		/**
		 * @param req 请求的参数
		 */
		@RpcMethodName("$POST /ehi/lang_study/user/bind_course") @RpcFlag(true) @RpcSerialize(SerializeType.PB)
		void bindCourseAsync(TelteNexUser.BindCourseReq req, RpcCallback<TelteNexUser.BindCourseResp> callback);

		/**
		 * @param req 请求的参数
		 * @return TelteNexUser.GetBindedCourseResp 
		 */
		@RpcMethodName("$GET /ehi/lang_study/user/course") @RpcFlag(true) @RpcSerialize(SerializeType.PB)
		TelteNexUser.GetBindedCourseResp getBindedCourseSync(TelteNexUser.GetBindedCourseReq req);

		/**
		 * @param req 请求的参数
		 * @return TelteNexUser.GetBindedCourseResp 
		 */
		@RpcMethodName("$GET /ehi/lang_study/user/course") @RpcFlag(true) @RpcSerialize(SerializeType.PB)
		Observable<TelteNexUser.GetBindedCourseResp> getBindedCourseRxJava(TelteNexUser.GetBindedCourseReq req);

		/**
		 * @param req 请求的参数
		 */
		@RpcMethodName("$GET /ehi/lang_study/user/course") @RpcFlag(true) @RpcSerialize(SerializeType.PB)
		void getBindedCourseAsync(TelteNexUser.GetBindedCourseReq req, RpcCallback<TelteNexUser.GetBindedCourseResp> callback);

		/**
		 * @param req 请求的参数
		 * @return TelteNexUgc.UgcGenerateResp 
		 */
		@RpcMethodName("$POST /ehi/lang_study/ugc/generate") @RpcFlag(true) @RpcSerialize(SerializeType.PB)
		TelteNexUgc.UgcGenerateResp ugcGenerateSync(TelteNexUgc.UgcGenerateReq req);

		/**
		 * @param req 请求的参数
		 * @return TelteNexUgc.UgcGenerateResp 
		 */
		@RpcMethodName("$POST /ehi/lang_study/ugc/generate") @RpcFlag(true) @RpcSerialize(SerializeType.PB)
		Observable<TelteNexUgc.UgcGenerateResp> ugcGenerateRxJava(TelteNexUgc.UgcGenerateReq req);

		/**
		 * @param req 请求的参数
		 */
		@RpcMethodName("$POST /ehi/lang_study/ugc/generate") @RpcFlag(true) @RpcSerialize(SerializeType.PB)
		void ugcGenerateAsync(TelteNexUgc.UgcGenerateReq req, RpcCallback<TelteNexUgc.UgcGenerateResp> callback);

		/**
		 * @param req 请求的参数
		 * @return TelteNexUgc.UgcTaskStatusResp 
		 */
		@RpcMethodName("$POST /ehi/lang_study/ugc/task_status") @RpcFlag(true) @RpcSerialize(SerializeType.PB)
		TelteNexUgc.UgcTaskStatusResp getUgcTaskStatusSync(TelteNexUgc.UgcTaskStatusReq req);

		/**
		 * @param req 请求的参数
		 * @return TelteNexUgc.UgcTaskStatusResp 
		 */
		@RpcMethodName("$POST /ehi/lang_study/ugc/task_status") @RpcFlag(true) @RpcSerialize(SerializeType.PB)
		Observable<TelteNexUgc.UgcTaskStatusResp> getUgcTaskStatusRxJava(TelteNexUgc.UgcTaskStatusReq req);

		/**
		 * @param req 请求的参数
		 */
		@RpcMethodName("$POST /ehi/lang_study/ugc/task_status") @RpcFlag(true) @RpcSerialize(SerializeType.PB)
		void getUgcTaskStatusAsync(TelteNexUgc.UgcTaskStatusReq req, RpcCallback<TelteNexUgc.UgcTaskStatusResp> callback);

	}


	/**
	 * Payload of the single-course reply, holding one Course under tag 1. A null course is
	 * allowed.
	 */
	@RpcKeep
	public static final class GetCourseResponseData implements Serializable ,Cloneable {
		 
		/**
		 * Fixed at zero, so Java serialization does not derive an ID from the class shape. Adding
		 * a field does not by itself make older serialized streams unreadable.
		 */
		private static final long serialVersionUID = 0;  

		/**
		 * Object.clone makes a shallow copy: the clone shares the same Course instance, so
		 * changing clone.course.courseName also changes the original.
		 */
		@Override public Object clone() throws CloneNotSupportedException { return super.clone();} 
		/**
		 * An argument of another type, null included, falls through to Object.equals. That is an
		 * identity test which has already failed above, so the result is false.
		 */
		@Override public boolean equals(Object obj) {
			if (obj==this) return true;
			if (!(obj instanceof GetCourseResponseData))
				return super.equals(obj);
			GetCourseResponseData other = (GetCourseResponseData)obj;
			if (this.course != null ? !this.course.equals(other.course) : other.course != null)	return false;
			return true;
		}
		/**
		 * A null course contributes 0, which matches equals, where two null courses count as
		 * equal.
		 */
		@Override public int hashCode() {
			int result = 0;
			result += (this.course != null ? this.course.hashCode() : 0);
			return result;
		}

		/**
		 * Wire tag 1. Changing the id changes which incoming field is decoded into this one.
		 */
		@RpcFieldTag(id = 1)
		 public Course course;

	}


	/**
	 * Reply of the course route: payload under tag 1 and the base response under tag 255, the same
	 * layout GetCourseListResp uses.
	 */
	@RpcKeep
	public static final class GetCourseResp implements Serializable ,Cloneable {
		 
		private static final long serialVersionUID = 0;  

		@Override public Object clone() throws CloneNotSupportedException { return super.clone();} 
		@Override public boolean equals(Object obj) {
			if (obj==this) return true;
			if (!(obj instanceof GetCourseResp))
				return super.equals(obj);
			GetCourseResp other = (GetCourseResp)obj;
			// Fields are compared in declaration order, and the method stops at the first one that
			// differs.
			if (this.data != null ? !this.data.equals(other.data) : other.data != null)	return false;
			if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)	return false;
			return true;
		}
		/**
		 * Computes hash(data) * 31 + hash(baseResp). For example, a data hash of 2 and a baseResp
		 * hash of 5 give 2 * 31 + 5 = 67.
		 */
		@Override public int hashCode() {
			int result = 0;
			result += (this.data != null ? this.data.hashCode() : 0);
			result *= 31;
			result += (this.baseResp != null ? this.baseResp.hashCode() : 0);
			return result;
		}

		@RpcFieldTag(id = 1)
		 public GetCourseResponseData data;
		/**
		 * Tag 255 with the alias BaseResp. The alias is spelled with a capital letter, unlike the
		 * Java field name.
		 */
		@RpcFieldTag(id = 255)
		@NameAlias("BaseResp")
		 public PB_Base.BaseResp baseResp;

	}


	/**
	 * Request body of the course route. needLesson travels next to courseId, and baseReq sits in
	 * tag 255.
	 */
	@RpcKeep
	public static final class GetCourseReq implements Serializable ,Cloneable {
		 
		private static final long serialVersionUID = 0;  

		@Override public Object clone() throws CloneNotSupportedException { return super.clone();} 
		@Override public boolean equals(Object obj) {
			if (obj==this) return true;
			if (!(obj instanceof GetCourseReq))
				return super.equals(obj);
			GetCourseReq other = (GetCourseReq)obj;
			if (this.courseId != null ? !this.courseId.equals(other.courseId) : other.courseId != null)	return false;
			// needLesson is a primitive, so it is false when never set and is compared with !=
			// rather than equals.
			if (this.needLesson != other.needLesson)	return false;
			if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null)	return false;
			return true;
		}
		/**
		 * Example: courseId null, needLesson true, baseReq null gives 0, then 0 * 31 = 0, plus 1 =
		 * 1, then 1 * 31 = 31, plus 0 = 31.
		 */
		@Override public int hashCode() {
			int result = 0;
			result += (this.courseId != null ? this.courseId.hashCode() : 0);
			result *= 31;
			result += (this.needLesson ? 1 : 0);
			result *= 31;
			result += (this.baseReq != null ? this.baseReq.hashCode() : 0);
			return result;
		}

		/**
		 * Tag 1, with the alias course_id as its alternate name. Course uses the same tag and
		 * alias for its own id.
		 */
		@RpcFieldTag(id = 1)
		@NameAlias("course_id")
		 public String courseId;
		@RpcFieldTag(id = 2)
		@NameAlias("need_lesson")
		 public boolean needLesson;
		@RpcFieldTag(id = 255)
		@NameAlias("BaseReq")
		 public PB_Base.BaseReq baseReq;

	}


	/**
	 * Reply of the course-list route, with the same tag-1 payload plus tag-255 base layout as
	 * GetCourseResp.
	 */
	@RpcKeep
	public static final class GetCourseListResp implements Serializable ,Cloneable {
		 
		private static final long serialVersionUID = 0;  

		@Override public Object clone() throws CloneNotSupportedException { return super.clone();} 
		@Override public boolean equals(Object obj) {
			if (obj==this) return true;
			if (!(obj instanceof GetCourseListResp))
				return super.equals(obj);
			GetCourseListResp other = (GetCourseListResp)obj;
			if (this.data != null ? !this.data.equals(other.data) : other.data != null)	return false;
			if (this.baseResp != null ? !this.baseResp.equals(other.baseResp) : other.baseResp != null)	return false;
			return true;
		}
		/**
		 * Same two-field scheme as GetCourseResp: hash(data) * 31 + hash(baseResp).
		 */
		@Override public int hashCode() {
			int result = 0;
			result += (this.data != null ? this.data.hashCode() : 0);
			result *= 31;
			result += (this.baseResp != null ? this.baseResp.hashCode() : 0);
			return result;
		}

		@RpcFieldTag(id = 1)
		 public GetCourseListResponseData data;
		@RpcFieldTag(id = 255)
		@NameAlias("BaseResp")
		 public PB_Base.BaseResp baseResp;

	}


	/**
	 * Carries nothing but the base request, so two instances are equal exactly when their baseReq
	 * values are equal or both null.
	 */
	@RpcKeep
	public static final class GetCourseListReq implements Serializable ,Cloneable {
		 
		private static final long serialVersionUID = 0;  

		@Override public Object clone() throws CloneNotSupportedException { return super.clone();} 
		@Override public boolean equals(Object obj) {
			if (obj==this) return true;
			if (!(obj instanceof GetCourseListReq))
				return super.equals(obj);
			GetCourseListReq other = (GetCourseListReq)obj;
			if (this.baseReq != null ? !this.baseReq.equals(other.baseReq) : other.baseReq != null)	return false;
			return true;
		}
		/**
		 * With a single field there is no multiplier, so the result is baseReq's hash, or 0 when
		 * it is null.
		 */
		@Override public int hashCode() {
			int result = 0;
			result += (this.baseReq != null ? this.baseReq.hashCode() : 0);
			return result;
		}

		@RpcFieldTag(id = 255)
		@NameAlias("BaseReq")
		 public PB_Base.BaseReq baseReq;

	}


	/**
	 * Wraps the list of courses returned by course_list.
	 */
	@RpcKeep
	public static final class GetCourseListResponseData implements Serializable ,Cloneable {
		 
		private static final long serialVersionUID = 0;  

		@Override public Object clone() throws CloneNotSupportedException { return super.clone();} 
		@Override public boolean equals(Object obj) {
			if (obj==this) return true;
			if (!(obj instanceof GetCourseListResponseData))
				return super.equals(obj);
			GetCourseListResponseData other = (GetCourseListResponseData)obj;
			// List.equals compares element by element in order, so the same courses in a different
			// order are not equal.
			if (this.courses != null ? !this.courses.equals(other.courses) : other.courses != null)	return false;
			return true;
		}
		@Override public int hashCode() {
			int result = 0;
			result += (this.courses != null ? this.courses.hashCode() : 0);
			return result;
		}

		/**
		 * Marked REPEATED, so tag 1 maps to a list. The field stays null until set. A null list
		 * hashes to 0, while an empty list hashes to 1 under the List contract, so the two are not
		 * interchangeable for equals or hashCode.
		 */
		@RpcFieldTag(id = 1, tag = RpcFieldTag.Tag.REPEATED)
		 public List<Course> courses;

	}


	/**
	 * One course: ids and names as strings, two numeric fields, an optional GenerationTask, and
	 * the ordered unit list. All eight fields take part in equals and hashCode.
	 */
	@RpcKeep
	public static final class Course implements Serializable ,Cloneable {
		 
		private static final long serialVersionUID = 0;  

		@Override public Object clone() throws CloneNotSupportedException { return super.clone();} 
		@Override public boolean equals(Object obj) {
			if (obj==this) return true;
			if (!(obj instanceof Course))
				return super.equals(obj);
			Course other = (Course)obj;
			if (this.courseId != null ? !this.courseId.equals(other.courseId) : other.courseId != null)	return false;
			if (this.courseName != null ? !this.courseName.equals(other.courseName) : other.courseName != null)	return false;
			// type and version are primitives, compared by value, and are 0 when unset.
			if (this.type != other.type)	return false;
			if (this.version != other.version)	return false;
			if (this.generationTask != null ? !this.generationTask.equals(other.generationTask) : other.generationTask != null)	return false;
			if (this.suggestedNextLessonId != null ? !this.suggestedNextLessonId.equals(other.suggestedNextLessonId) : other.suggestedNextLessonId != null)	return false;
			if (this.units != null ? !this.units.equals(other.units) : other.units != null)	return false;
			if (this.courseSubtitle != null ? !this.courseSubtitle.equals(other.courseSubtitle) : other.courseSubtitle != null)	return false;
			return true;
		}
		/**
		 * Each step multiplies the running sum by 31 and adds the next field's hash, with null
		 * counting as 0. Overflow just wraps around in int arithmetic.
		 */
		@Override public int hashCode() {
			int result = 0;
			result += (this.courseId != null ? this.courseId.hashCode() : 0);
			result *= 31;
			result += (this.courseName != null ? this.courseName.hashCode() : 0);
			result *= 31;
			result += this.type;
			result *= 31;
			// Shift binds tighter than xor, so this is version ^ (version >>> 32), the
			// Long.hashCode fold. For example, version 4294967301 (2^32 + 5) gives 5 ^ 1 = 4.
			result += (int)(this.version ^ this.version >>> 32);
			result *= 31;
			result += (this.generationTask != null ? this.generationTask.hashCode() : 0);
			result *= 31;
			result += (this.suggestedNextLessonId != null ? this.suggestedNextLessonId.hashCode() : 0);
			result *= 31;
			result += (this.units != null ? this.units.hashCode() : 0);
			result *= 31;
			result += (this.courseSubtitle != null ? this.courseSubtitle.hashCode() : 0);
			return result;
		}

		@RpcFieldTag(id = 1)
		@NameAlias("course_id")
		 public String courseId;
		@RpcFieldTag(id = 2)
		@NameAlias("course_name")
		 public String courseName;
		@RpcFieldTag(id = 3)
		 public int type;
		@RpcFieldTag(id = 4)
		 public long version;
		@RpcFieldTag(id = 5)
		@NameAlias("generation_task")
		 public GenerationTask generationTask;
		@RpcFieldTag(id = 6)
		@NameAlias("suggested_next_lesson_id")
		 public String suggestedNextLessonId;
		/**
		 * REPEATED under tag 7, holding the units in order. Its position in the list matters to
		 * equals.
		 */
		@RpcFieldTag(id = 7, tag = RpcFieldTag.Tag.REPEATED)
		 public List<CourseUnit> units;
		@RpcFieldTag(id = 8)
		@NameAlias("course_subtitle")
		 public String courseSubtitle;

	}


	/**
	 * One unit of a course: icon and title strings plus its ordered LessonProgress list.
	 */
	@RpcKeep
	public static final class CourseUnit implements Serializable ,Cloneable {
		 
		private static final long serialVersionUID = 0;  

		@Override public Object clone() throws CloneNotSupportedException { return super.clone();} 
		@Override public boolean equals(Object obj) {
			if (obj==this) return true;
			if (!(obj instanceof CourseUnit))
				return super.equals(obj);
			CourseUnit other = (CourseUnit)obj;
			if (this.icon != null ? !this.icon.equals(other.icon) : other.icon != null)	return false;
			if (this.title != null ? !this.title.equals(other.title) : other.title != null)	return false;
			// Compared through List.equals, so the same lessons in a different order, or a null
			// list versus an empty one, count as different.
			if (this.lessons != null ? !this.lessons.equals(other.lessons) : other.lessons != null)	return false;
			return true;
		}
		/**
		 * Example with only title set, to a string whose hash is 7: 0, then 0 * 31 = 0, plus 7 =
		 * 7, then 7 * 31 = 217, plus 0 = 217.
		 */
		@Override public int hashCode() {
			int result = 0;
			result += (this.icon != null ? this.icon.hashCode() : 0);
			result *= 31;
			result += (this.title != null ? this.title.hashCode() : 0);
			result *= 31;
			result += (this.lessons != null ? this.lessons.hashCode() : 0);
			return result;
		}

		@RpcFieldTag(id = 1)
		 public String icon;
		@RpcFieldTag(id = 2)
		 public String title;
		/**
		 * REPEATED under tag 3. It holds null until decoded or set.
		 */
		@RpcFieldTag(id = 3, tag = RpcFieldTag.Tag.REPEATED)
		 public List<LessonProgress> lessons;

	}


	/**
	 * Per-lesson entry of a unit: id, an int status, a double progress, a session string, a title
	 * and a description.
	 */
	@RpcKeep
	public static final class LessonProgress implements Serializable ,Cloneable {
		 
		private static final long serialVersionUID = 0;  

		@Override public Object clone() throws CloneNotSupportedException { return super.clone();} 
		@Override public boolean equals(Object obj) {
			if (obj==this) return true;
			if (!(obj instanceof LessonProgress))
				return super.equals(obj);
			LessonProgress other = (LessonProgress)obj;
			if (this.lessonId != null ? !this.lessonId.equals(other.lessonId) : other.lessonId != null)	return false;
			if (this.status != other.status)	return false;
			// Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==, so
			// equals stays reflexive when progress is NaN.
			if (Double.compare(this.progress, other.progress) != 0)	return false;
			if (this.ongoingSession != null ? !this.ongoingSession.equals(other.ongoingSession) : other.ongoingSession != null)	return false;
			if (this.title != null ? !this.title.equals(other.title) : other.title != null)	return false;
			if (this.desc != null ? !this.desc.equals(other.desc) : other.desc != null)	return false;
			return true;
		}
		@Override public int hashCode() {
			int result = 0;
			result += (this.lessonId != null ? this.lessonId.hashCode() : 0);
			result *= 31;
			result += this.status;
			result *= 31;
			// doubleToLongBits maps every NaN to one bit pattern and gives 0.0 and -0.0 different
			// bits, which keeps hashCode consistent with the Double.compare test in equals.
			long _progress = Double.doubleToLongBits(this.progress);
			result += (int)(_progress ^ _progress >>> 32);
			result *= 31;
			result += (this.ongoingSession != null ? this.ongoingSession.hashCode() : 0);
			result *= 31;
			result += (this.title != null ? this.title.hashCode() : 0);
			result *= 31;
			result += (this.desc != null ? this.desc.hashCode() : 0);
			return result;
		}

		@RpcFieldTag(id = 1)
		@NameAlias("lesson_id")
		 public String lessonId;
		@RpcFieldTag(id = 2)
		 public int status;
		/**
		 * Stored as a primitive double under tag 3, so it reads 0.0 when the field was never set.
		 */
		@RpcFieldTag(id = 3)
		 public double progress;
		@RpcFieldTag(id = 4)
		@NameAlias("ongoing_session")
		 public String ongoingSession;
		@RpcFieldTag(id = 5)
		 public String title;
		@RpcFieldTag(id = 6)
		 public String desc;

	}


	/**
	 * Attached to a Course: a task id string and an int status, both used by equals and hashCode.
	 */
	@RpcKeep
	public static final class GenerationTask implements Serializable ,Cloneable {
		 
		private static final long serialVersionUID = 0;  

		@Override public Object clone() throws CloneNotSupportedException { return super.clone();} 
		@Override public boolean equals(Object obj) {
			if (obj==this) return true;
			if (!(obj instanceof GenerationTask))
				return super.equals(obj);
			GenerationTask other = (GenerationTask)obj;
			if (this.taskId != null ? !this.taskId.equals(other.taskId) : other.taskId != null)	return false;
			if (this.status != other.status)	return false;
			return true;
		}
		/**
		 * Example: taskId null and status 3 give 0, then 0 * 31 = 0, plus 3 = 3.
		 */
		@Override public int hashCode() {
			int result = 0;
			result += (this.taskId != null ? this.taskId.hashCode() : 0);
			result *= 31;
			result += this.status;
			return result;
		}

		/**
		 * Tag 1, with the alias task_id. A null value is allowed, and equals treats it as matching
		 * only another null.
		 */
		@RpcFieldTag(id = 1)
		@NameAlias("task_id")
		 public String taskId;
		@RpcFieldTag(id = 2)
		 public int status;

	}

}
